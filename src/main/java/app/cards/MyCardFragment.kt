/*
 * Shows the details of one stored payment method, which newInstance serialises to JSON in the
 * arguments and onViewCreated reads back. onViewCreated styles the card by payment type (charge
 * card, Adyen or other), then wires the default switch, last-session row, remove row and email row
 * through helpers. Every helper reads the lateinit paymentMethod, so they may only run after it is
 * deserialised. Removal and default changes go through MyCardsViewModel, which is shared with the
 * parent fragment when there is one. Taps on history and default change are logged to analytics.
 */
package app.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.core.ColorIds
import app.core.DrawableRes
import app.core.LayoutIds2
import app.core.StringRes
import app.map.CreditCardFormatter
import app.ui.fragment.ConfirmationDialogFragment
import androidx.core.content.ContextCompat
import app.extensions3.dpToPx
import app.extensions3.formatDate
import extensions.hide
import extensions.visible as show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.google.gson.Gson
import com.eltetix.laadpalen.databinding.FragmentMyCardBinding
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import com.eltetix.laadpalen.viewmodel.MyCardsViewModel
import com.norratia.core.model.chargingpoint.PaymentType
import javax.inject.Inject

class MyCardFragment : BaseFragment2() {

    companion object {
        const val DEFAULT_SPACING = 8

        /**
         * Builds the fragment with the whole payment method as Gson JSON under "PAYMENT_METHOD";
         * onViewCreated reads the same key, so both must stay in step.
         */
        fun newInstance(paymentMethod: LocalPaymentMethod): MyCardFragment {
            val fragment = MyCardFragment()
            val arguments = Bundle()
            arguments.putString("PAYMENT_METHOD", Gson().toJson(paymentMethod))
            fragment.arguments = arguments

            return fragment
        }
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    private lateinit var paymentMethod: LocalPaymentMethod

    /**
     * One listener instance is shared by the switch and its surrounding row, so tapping either
     * sets the default.
     */
    private val defaultClickListener = View.OnClickListener { onDefaultClicked(it) }

    /**
     * Scoped to the parent fragment when nested, so this card and its parent see the same view
     * model; standalone it is scoped to this fragment.
     */
    private val viewModel by viewModels<MyCardsViewModel>(ownerProducer = { parentFragment ?: this })
    /**
     * Binds the view inflated in onCreateView, so binding is only usable from onViewCreated on.
     */
    private val binding by viewBinding(FragmentMyCardBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds2.fragmentMyCard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "nuon" is not "incharge", so applyTheme takes its else branch and sets the standard card
        // background; the Adyen branch below later replaces it.
        applyTheme("nuon")

        val paymentMethodJson = arguments?.getString("PAYMENT_METHOD")
        // Relies on the fragment having been created through newInstance so the JSON string is
        // present.
        paymentMethod = Gson().fromJson(paymentMethodJson, LocalPaymentMethod::class.java)

        // Cleared so that only the Adyen branch with a known card type shows an icon.
        binding.icon1.setImageDrawable(null)

        binding.label8.text = paymentMethod.displayName ?: ""
        when (paymentMethod.type) {
            PaymentType.CHARGECARD -> {
                binding.label1.text = paymentMethod.name ?: requireContext().getString(StringRes.chargeCardDefaultName)
                binding.icon2.visibility = View.VISIBLE

                binding.tvCardStatus.show()

                // Only an explicit false marks the card inactive; null attributes or a null active
                // flag leave the status view as laid out.
                if (paymentMethod.attributes?.active == false) {
                    binding.tvCardStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.cardInactiveBackground
                        )
                    )
                    binding.tvCardStatus.text = resources.getText(StringRes.cardInactive)
                }
            }

            PaymentType.ADYEN -> {
                binding.tvCardStatus.hide()
                val cardType = paymentMethod.creditCardType
                if (cardType != null) {
                    binding.icon1.setImageResource(
                        CreditCardFormatter.getCardColorRes(cardType)
                    )
                    // Uses "• " as the mask separator for the card number.
                    binding.label1.text = CreditCardFormatter.maskLocalPaymentMethod(paymentMethod, "• ")
                } else {
                    binding.label1.text = paymentMethod.name
                }
                // A fresh params object carries no RelativeLayout rules, so the card gets only
                // these margins: 8dp left and right, 36dp top, 0 bottom.
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(
                    requireActivity().dpToPx(DEFAULT_SPACING.toFloat()),
                    requireActivity().dpToPx(36f),
                    requireActivity().dpToPx(DEFAULT_SPACING.toFloat()),
                    0
                )
                binding.cardView.layoutParams = params
                binding.cardView.requestLayout()

                binding.cardContainer.setBackgroundResource(
                    DrawableRes.cardBackgroundAdyen
                )
                // Recolours the same five labels that the incharge theme recolours.
                val textColor = ColorIds.adyenCardText
                binding.label7.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                binding.label13.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                binding.label2.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                binding.label1.setTextColor(ContextCompat.getColor(requireContext(), textColor))
                binding.label8.setTextColor(ContextCompat.getColor(requireContext(), textColor))
            }

            else -> {
                binding.label1.text = paymentMethod.name
            }
        }

        updateDefault(
            paymentMethod.attributes?.active
        )
        observeSession()
        setupChargeCardClick()
        setupSessionRow()
        updateEmail()
    }


    /**
     * Only a non-default method gets an unchecked switch and click listeners; for the default
     * method the switch is left as inflated and tapping it does nothing here. An inactive method
     * hides the select-default row whatever its default state.
     */
    private fun updateDefault(isActive: Boolean?) {
        if (!paymentMethod.default) {
            binding.enableSwitch.isChecked = false
            binding.enableSwitch.setOnClickListener(defaultClickListener)
            binding.layoutSelectDefault.setOnClickListener(defaultClickListener)
        }

        if (isActive == false) {
            binding.layoutSelectDefault.hide()
        }
    }

    private fun observeSession() {
        // The listener is set whether or not row1 ends up visible; bindSession hides the row when
        // there is no session.
        binding.row1.setOnClickListener { onSeeHistoryClicked(it) }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // bindSession never touches a stale binding.
        viewModel.observeCharging(paymentMethod)
            .observe(viewLifecycleOwner) { bindSession(it) }
    }

    private fun setupChargeCardClick() {
        // Charge cards get an empty click listener on row5, so taps on that row do nothing.
        if (paymentMethod.type == PaymentType.CHARGECARD) {
            binding.row5.setOnClickListener { onNoOp(it) }
        }
    }

    private fun setupSessionRow() {
        // Only non-charge-card methods can be removed; charge cards have the remove row hidden.
        if (paymentMethod.type != PaymentType.CHARGECARD) {
            binding.row3.visibility = View.VISIBLE
            binding.row3.setOnClickListener { showRemoveDialog(it) }
        } else {
            binding.row3.visibility = View.GONE
        }
    }

    private fun applyTheme(theme: String?) {
        // Any other value, including null, falls through to the standard background without
        // recolouring labels.
        if (theme == "incharge") {
            binding.cardContainer.setBackgroundResource(DrawableRes.cardBackgroundIncharge)
            binding.icon2.setBackgroundResource(DrawableRes.cardIconBackgroundIncharge)

            binding.label7.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                     ColorIds.inchargeCardText
                )
            )
            binding.label13.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.inchargeCardText
                )
            )
            binding.label2.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.inchargeCardText
                )
            )
            binding.label1.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.inchargeCardText
                )
            )
            binding.label8.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.inchargeCardText
                )
            )
        } else {
            binding.cardContainer.setBackgroundResource(DrawableRes.cardBackground)
        }
    }

    /**
     * A null session clears the date and hides row1, so the history link only appears once a past
     * session exists.
     */
    private fun bindSession(session: HistoricalChargingSession?) {
        if (session != null) {
            val startDate = session.startDate
            // The start date is formatted into the lastChargingSessionDate string.
            binding.label7.text = getString(StringRes.lastChargingSessionDate, startDate.formatDate())
            binding.row1.visibility = View.VISIBLE
        } else {
            binding.label7.text = ""
            binding.row1.visibility = View.GONE
        }
    }

    private fun onNoOp(view: View) {
        // no op
    }

    private fun updateEmail() {
        val email = paymentMethod.email
        // Without an email, both the label and its row are hidden rather than showing an empty
        // value.
        if (email != null) {
            binding.label10.visibility = View.VISIBLE
            binding.row4.visibility = View.VISIBLE
            binding.label9.text = email
        } else {
            binding.label10.visibility = View.GONE
            binding.row4.visibility = View.GONE
        }
    }

    private fun onSeeHistoryClicked(view: View) {
        val activity = activity
        // Navigation only happens when hosted by DashboardActivity, but the analytics event below
        // is sent in either case.
        if (activity is DashboardActivity) {
            activity.openPaymentMethodInternal(paymentMethod)
        }

        analytics.trackScreen(
            AnalyticsScreen.MY_CARDS,
            mapOf("TAPPED_SEE_CHARGING_HISTORY" to "true")
        )
    }

    private fun showRemoveDialog(view: View) {
        // The dialog is shown on the parent fragment manager; confirming calls onRemoveConfirmed,
        // and dismissing removes nothing.
        ConfirmationDialogFragment()
            .setTitle(getString(StringRes.removeCardTitle))
            .setMessage(getString(StringRes.removeCardMessage))
            .setPositiveLabel(getString(StringRes.removeCardConfirm))
            .setPositiveClickListener { onRemoveConfirmed(it) }
            .show(parentFragmentManager, "")
    }

    private fun onRemoveConfirmed(view: View) {
        // The clicked dialog view is unused; removal is left entirely to the view model.
        viewModel.removeCard(paymentMethod)
    }

    private fun onDefaultClicked(view: View) {
        // The default is set through the shared view model first, then the change is logged to
        // analytics.
        viewModel.setDefaultCard(paymentMethod)


        analytics.trackScreen(
            AnalyticsScreen.MY_CARDS,
            mapOf("CHANGED_DEFAULT_PAYMENT_METHOD" to "true")
        )
    }
}
