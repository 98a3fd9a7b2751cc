/*
 * Shows the details of one finished charging session: where and when it ran, energy used, cost
 * breakdown and how it was paid. The companion's start serializes the session to JSON in an intent
 * extra, and onCreate parses it back, hands it to the view model and renders every value the view
 * model emits in bindSession. Each detail is a label/value pair of TextViews, shown through
 * showLabelledValue or removed through hideViews when its value is null. Buttons open a web portal
 * for charge-card sessions or fetch a receipt PDF through the view model and pass it to an outside
 * viewer through a FileProvider. A listener on the app bar offset swaps the title between the
 * large header text and the collapsed toolbar.
 */
package com.eltetix.laadpalen.ui.activity

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import snackbar.SnackbarFactory
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.drarorio.domain.presenter.DatePrinter
import com.drarorio.domain.presenter.PricePrinter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.eltetix.laadpalen.databinding.ActivityChargingSessionDetailsBinding
import com.eltetix.laadpalen.viewmodel.ChargingSessionDetailsViewModel
import com.norratia.core.model.chargingpoint.PaymentType
import com.eltetix.laadpalen.R
import dagger.hilt.android.AndroidEntryPoint
import app.extensions3.createIntent
import app.extensions3.formatDate
import app.extensions3.getTypeface
import extensions.setVisible
import androidx.core.content.FileProvider
import app.map.CreditCardFormatter
import app.analytics2.AnalyticsScreen
import ui.map.FontWeight
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt injects nuonAnalytics during super.onCreate, so it is set before trackScreen runs at the
 * end of onCreate.
 */
@AndroidEntryPoint
class ChargingSessionDetailsActivity : Hilt_ChargingSessionDetailsActivity() {

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    private val viewModel: ChargingSessionDetailsViewModel by viewModels()

    /**
     * Inflated on first access, which is setContentView in onCreate; the unsynchronized lazy
     * relies on the binding being touched only from the main thread.
     */
    private val binding: ActivityChargingSessionDetailsBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityChargingSessionDetailsBinding.inflate(layoutInflater) }

    // region Activity Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The extra holds the whole session as Gson JSON written by start, not an id; a missing
        // extra yields null and the activity closes without drawing anything.
        val chargingSession = intent.getStringExtra("CHARGING_SESSION_ID")
            ?.let {
                Gson().fromJson(it, HistoricalChargingSession::class.java)
            }

        if (chargingSession == null) {
            finish()
            return
        }

        // The session goes to the view model before observing, so the first value delivered to
        // bindSession is this session.
        viewModel.setChargingSession(chargingSession)

        binding.collapsingToolbar.setCollapsedTitleTypeface(getTypeface(FontWeight.BOLD))
        binding.collapsingToolbar.setExpandedTitleTypeface(getTypeface(FontWeight.BOLD))
        viewModel.chargingSessionState.observe(this, ::bindSession)

        binding.image.setOnClickListener { onBackClicked(it) }
        // The portal button and its explanatory text exist only for charge-card payments; the
        // receipt button below needs a non-empty receipt number.
        binding.scrollContent.primaryButton.setVisible(chargingSession.paymentType == PaymentType.CHARGECARD)
        binding.scrollContent.detailText1.setVisible(chargingSession.paymentType == PaymentType.CHARGECARD)
        binding.scrollContent.primaryButton.setOnClickListener { openPortal(it) }
        binding.scrollContent.secondaryButton.setVisible(chargingSession.receiptNumber.isNullOrEmpty().not())
        binding.scrollContent.secondaryButton.setOnClickListener { downloadReceipt(chargingSession, it) }

        nuonAnalytics.trackScreen(AnalyticsScreen.CHARGING_SESSION_DETAILS)
    }
    // endregion
    private fun bindSession(chargingSession: HistoricalChargingSession) {
        setSupportActionBar(binding.toolbar)
        val city = chargingSession.location.city
        val address = chargingSession.location.address
        if (city != null) {
            // With a city the title spans two lines, for example "Main Street 1\nUtrecht"; without
            // one it is just the address.
            setToolbarTitle("$address\n$city")
        } else {
            setToolbarTitle(address)
        }
        binding.scrollContent.detailText2.text = chargingSession.startDate.formatDate()
        binding.scrollContent.detailText3.text = chargingSession.chargingPointDisplayName

        val stopDateString: String? = chargingSession.stopDate?.formatDate()
        val duration: Int? = chargingSession.durationInSeconds
        val kWh: Float? = chargingSession.consumptionInKwh

        val currency: String? = chargingSession.cost?.currency
        val totalCostExclVAT: BigDecimal? = chargingSession.cost?.net
        val totalCost: BigDecimal? = chargingSession.cost?.gross
        val chargeSessionStartCost: BigDecimal? = chargingSession.cost?.chargingSessionStartCostInclVAT
        val energyVolumeCost: BigDecimal? = chargingSession.cost?.energyVolumeInclVAT
        val timeChargedCost: BigDecimal? = chargingSession.cost?.timeChargedInclVAT
        val vat: BigDecimal? = chargingSession.cost?.vatValue
        val operator: String? = chargingSession.operatorName
        val parkingTimeBlockDuration: Int? = chargingSession.cost?.minutePriceDurationInSeconds

        // A null or zero block length hides the block row; for example 900 seconds becomes 900000
        // ms before formatting.
        val isBlockDurationMinutes = parkingTimeBlockDuration != null && parkingTimeBlockDuration != 0
        val blockDurationText = if (isBlockDurationMinutes) DatePrinter.printDurationPretty((parkingTimeBlockDuration!! * 1000L)) else ""

        operator?.let {
            showLabelledValue(binding.scrollContent.detailText4, binding.scrollContent.detailText5, it)
        } ?: hideViews(binding.scrollContent.detailText4, binding.scrollContent.detailText5)

        stopDateString?.let {
            showLabelledValue(binding.scrollContent.detailText6, binding.scrollContent.detailText7, it)
        } ?: hideViews(binding.scrollContent.detailText6, binding.scrollContent.detailText7)

        duration?.let {
            // Multiplying by 1000L makes the product a Long, so long sessions cannot overflow Int;
            // 3600 seconds is passed as 3600000 ms.
            showLabelledValue(binding.scrollContent.detailText8, binding.scrollContent.detailText9, DatePrinter.printDurationPretty(it * 1000L).toString())
        } ?: hideViews(binding.scrollContent.detailText8, binding.scrollContent.detailText9)

        kWh?.let {
            showLabelledValue(binding.scrollContent.detailText10, binding.scrollContent.detailText11, "$it kWh")
        } ?: hideViews(binding.scrollContent.detailText10, binding.scrollContent.detailText11)

        // The VAT label is set even when currency is null and the VAT row is never touched below.
        setVatLabel(chargingSession)

        // Without a currency none of the cost rows are shown or hidden here; they keep whatever
        // visibility they already had.
        currency?.let { cur ->
            showCost(totalCostExclVAT, cur, binding.scrollContent.detailText12, binding.scrollContent.detailText13)
            showCost(totalCost, cur, binding.scrollContent.detailText14, binding.scrollContent.detailText15)
            showDetailedCost(chargeSessionStartCost, cur, binding.scrollContent.detailText16, binding.scrollContent.detailText17)
            showDetailedCost(energyVolumeCost, cur, binding.scrollContent.detailText18, binding.scrollContent.detailText19)
            showDetailedCost(timeChargedCost, cur, binding.scrollContent.detailText20, binding.scrollContent.detailText21)
            showCost(vat, cur, binding.scrollContent.detailText22, binding.scrollContent.detailText23)
        }

        // Because && binds tighter than ||, the second clause can only hold when all three parts
        // are non-null, so the breakdown header and divider show exactly when every part is
        // present.
        if (chargeSessionStartCost != null && energyVolumeCost != null && timeChargedCost != null ||
            chargeSessionStartCost == 0.0.toBigDecimal() && energyVolumeCost == 0.0.toBigDecimal() && timeChargedCost == 0.0.toBigDecimal()
        ) {
            binding.scrollContent.detailText24.visibility = View.VISIBLE
            binding.scrollContent.divider.visibility = View.VISIBLE
        } else {
            binding.scrollContent.detailText24.visibility = View.GONE
            binding.scrollContent.divider.visibility = View.GONE
        }

        // These checks run after the currency block, which may have just made these rows visible.
        // A part equal to zero is hidden again, so a later showDetailedCost call would undo the
        // hiding.
        if (chargeSessionStartCost?.signum() == 0) {
            binding.scrollContent.detailText16.visibility = View.GONE
            binding.scrollContent.detailText17.visibility = View.GONE
        }
        if (energyVolumeCost?.signum() == 0) {
            binding.scrollContent.detailText18.visibility = View.GONE
            binding.scrollContent.detailText19.visibility = View.GONE
        }
        if (timeChargedCost?.signum() == 0) {
            binding.scrollContent.detailText20.visibility = View.GONE
            binding.scrollContent.detailText21.visibility = View.GONE
        }

        // Uses the text computed above, so the `!!` there only runs when the length is known to be
        // non-null and non-zero.
        if (isBlockDurationMinutes) {
            showLabelledValue(binding.scrollContent.detailText25, binding.scrollContent.detailText26, blockDurationText.toString())
        } else hideViews(binding.scrollContent.detailText25, binding.scrollContent.detailText26)

        // Reset first so a non-card payment type does not keep the icon from an earlier bind of
        // the view.
        binding.scrollContent.icon.visibility = View.GONE

        when (chargingSession.paymentType) {
            PaymentType.ADYEN -> {
                binding.scrollContent.icon.visibility = View.VISIBLE
                val cardType = chargingSession.paymentCreditCardType
                val maskedPan = chargingSession.paymentName
                // Cleared up front so a card with a type but no number, or no type at all, shows
                // no stale number from an earlier bind.
                binding.scrollContent.detailText27.text = ""
                if (cardType != null) {
                    binding.scrollContent.icon.setImageResource(CreditCardFormatter.getCardColorRes(cardType))
                    binding.scrollContent.detailText28.text = CreditCardFormatter.getCardDisplayName(cardType)
                    if (maskedPan != null) {
                        binding.scrollContent.detailText27.text = CreditCardFormatter.maskCardNumber(cardType, maskedPan)
                    }
                }
            }

            PaymentType.CHARGECARD -> {
                binding.scrollContent.icon.visibility = View.VISIBLE
                binding.scrollContent.detailText28.text = getString(R.string.chargecard)
                // A charge card without a stored payment name falls back to a fixed masked-number
                // string.
                binding.scrollContent.detailText27.text = chargingSession.paymentName ?: getString(R.string.masked_chargecard_number)
            }

            else -> { /* Other Payment Types */
            }
        }
    }

    /**
     * Same show-or-hide rule as showCost, but formats with PricePrinter.printDetailedCost; the
     * suffix is empty at every call in this activity.
     */
    private fun showDetailedCost(cost: BigDecimal?, currency: String, labelText: TextView, valueText: TextView, suffix: String = "") {
        cost?.let {
            showLabelledValue(labelText, valueText, PricePrinter.printDetailedCost(currency, it) + suffix)
        } ?: hideViews(labelText, valueText)
    }

    private fun showCost(cost: BigDecimal?, currency: String, labelText: TextView, valueText: TextView, suffix: String = "") {
        cost?.let {
            showLabelledValue(labelText, valueText, PricePrinter.printCost(currency, it) + suffix)
        } ?: hideViews(labelText, valueText)
    }

    /**
     * Each call adds another offset listener that keeps the given text, and also sets the large
     * header text at once.
     */
    private fun setToolbarTitle(text: String) {
        val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onToolbarOffsetChanged(text, appBarLayout, verticalOffset)
        }

        binding.appBar.addOnOffsetChangedListener(listener)
        binding.titleText.text = text
    }

    @SuppressLint("StringFormatInvalid")
    private fun setVatLabel(chargingSession: HistoricalChargingSession) {
        val vatPercentage = chargingSession.cost?.vatLevel
        if (vatPercentage != null) {
            // The percentage is passed already formatted, for example a level of 21 gives "21%";
            // with no level an empty argument fills the placeholder.
            binding.scrollContent.detailText22.text = getString(R.string.vat_volume_label, "$vatPercentage%")
        } else {
            binding.scrollContent.detailText22.text = getString(R.string.vat_volume_label, "")
        }
    }

    private fun onToolbarOffsetChanged(text: String, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset runs from 0 when fully expanded to minus the scroll range when fully
        // collapsed, so the toolbar title appears only in the fully collapsed state and is a
        // single space otherwise.
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            binding.collapsingToolbar.title = text
        } else {
            binding.collapsingToolbar.title = " "
        }

        // The header text fades as the bar collapses: with a range of 200 and an offset of -50 its
        // alpha is 150 / 200 = 0.75, and it reaches 0 when collapsed.
        binding.titleText.alpha = (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange
    }

    private fun showLabelledValue(label: TextView, value: TextView, text: String) {
        label.visibility = View.VISIBLE
        value.visibility = View.VISIBLE

        // Only the value's text is set; each label keeps the text it already has.
        value.text = text
    }

    private fun hideViews(label: TextView, value: TextView) {
        label.visibility = View.GONE
        value.visibility = View.GONE
    }

    private fun showErrorMessage() {
        // Shared failure path for a failed receipt load and for a viewer that cannot be started.
        SnackbarFactory.showPlatformDownBanner(binding.root, this, getString(R.string.error_cant_contact_server), getString(R.string.try_again_later), false)
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

    private fun openPortal(@Suppress("UNUSED_PARAMETER") view: View) {
        // The URL comes from the view model and reaches WebViewActivity under the bundle key given
        // below.
        val url = viewModel.portalUrl()
        startActivity(
            createIntent(
                this,
                WebViewActivity::class.java,
                arrayOf("WEBVIEW_URL_KEY_BUNDLE_KEY" to url)
            )
        )
    }

    private fun downloadReceipt(
        chargingSession: HistoricalChargingSession,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // orEmpty keeps the call non-null, though the button is visible only with a non-empty
        // receipt number; success and failure come back through the two callbacks.
        viewModel.loadReceipt(chargingSession.receiptNumber.orEmpty(), ::onReceiptDownloaded, ::showErrorMessage)
    }

    @SuppressLint("NewApi")
    private fun onReceiptDownloaded(pdfPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // getUriForFile requires the authority to match a FileProvider this app declares, and the
        // file must sit in one of the paths that provider exposes.
        val uri = FileProvider.getUriForFile(this, "$packageName.util", File(pdfPath))
        intent.setDataAndType(uri, "application/pdf")
        // Without this grant the viewer chosen from the chooser could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val i = Intent.createChooser(intent, "Open File")
        // Starting the chooser can fail, for example when no installed app handles PDFs; the error
        // is logged and the banner shown instead of crashing.
        try {
            startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorMessage()
        }
    }

    // region Companion Object
    companion object {
        /**
         * Pairs with onCreate: the session travels as JSON under the key onCreate reads back.
         */
        fun start(context: Context, chargingSession: HistoricalChargingSession) {
            val intent = Intent(context, ChargingSessionDetailsActivity::class.java)
            intent.putExtra("CHARGING_SESSION_ID", Gson().toJson(chargingSession))
            context.startActivity(intent)
        }
    }
    // endregion
}
