/*
 * Renders the detail panel for one charging point and wires its buttons to the map view model, the
 * hosting activity and registered listeners. setChargingPoint fills the static fields first. It
 * then hides every charging-action section and shows at most one, picked from the payment status
 * that PaymentStatusResolver derives from the used charging point, the session controller and the
 * view model's payment controller. setChargingPointStatus can be called on its own to refresh the
 * status icon and running duration without a full rebind. Favourite and monitor taps are only
 * forwarded to listeners; the icons change only through setFavorite and setMonitored.
 */
package com.eltetix.laadpalen.ui.view

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.drarorio.domain.enums.PaymentStatus
import com.drarorio.domain.enums.UsedChargingPointStatus
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.UsedChargingPoint
import com.drarorio.domain.presenter.ChargingSessionPresenter
import com.eltetix.laadpalen.databinding.ViewChargingPointDetailsBinding
import com.eltetix.laadpalen.report.ReportActivity
import com.eltetix.laadpalen.ui.activity.ChargingPointPriceComponentDetailsActivity
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import com.eltetix.laadpalen.ui.activity.WebViewActivity
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.PriceComponents
import app.config.RemoteConfig
import app.charging.ChargingSessionController
import app.charging.LocalPaymentMethodManager
import app.extensions3.createIntent
import extensions.hide
import extensions.markSelected as setSelectedState
import extensions.setOnClickWithDelay
import extensions.setVisible as setVisibleIf
import extensions.visible as show
import app.map.PaymentStatusResolver
import app.injection.views.ChargingPointDetailsViewBase
import navigation.AppNavigation
import app.core.ColorIds
import app.core.StringRes
import util.Clock
import javax.inject.Inject

class ChargingPointDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ChargingPointDetailsViewBase(context, attrs, defStyleAttr) {

    /**
     * Filled by field injection. Reading any of these before injection throws
     * UninitializedPropertyAccessException, so setChargingPoint must not run before that.
     */
    @Inject lateinit var nuonAnalytics: AnalyticsTracker
    @Inject lateinit var appNavigation: AppNavigation
    @Inject lateinit var chargingSessionController: ChargingSessionController
    @Inject lateinit var paymentController: LocalPaymentMethodManager
    @Inject lateinit var remoteConfig: RemoteConfig
    /**
     * Single listener slots: a new registration replaces the old one, and while a slot is null the
     * tap is dropped.
     */
    private var favoriteListener: OnFavoriteClickListener? = null
    private var monitorListener: OnMonitorClickListener? = null

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private val binding: ViewChargingPointDetailsBinding = ViewChargingPointDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundResource(ColorIds.detailsBackground)
    }

    /**
     * Restores the enabled or initial state of the action sections and the other-station button.
     * setChargingPoint calls it last, so each rebind starts from this state whichever section ends
     * up visible.
     */
    fun resetSections() {
        binding.layoutOtherStation.btnOpen.isEnabled = true
        binding.vStartCharging.enablePaymentButton()
        binding.vStartPending.reset()
        binding.vCharging.enableActions()
        binding.vStopPending.reset()
    }

    fun setChargingPoint(
        viewModel: InchargeMapViewModel,
        usedChargingPoint: UsedChargingPoint,
        method: LocalPaymentMethod?,
        fragmentManager: FragmentManager,
        onTimeBasedLearnMoreCLicked: (PriceComponents?) -> Unit
    ) {
        val chargingPoint = usedChargingPoint.chargingPoint

        // The report row is shown only when the resolver allows a report for this point; the click
        // handler is set either way.
        if (PaymentStatusResolver.isIssueReportable(chargingPoint)) {
            binding.layoutReportIssue.visibility = View.VISIBLE
        } else {
            binding.layoutReportIssue.visibility = GONE
        }
        binding.layoutReportIssue.setOnClickWithDelay {
            nuonAnalytics.trackEvent(AnalyticsEvent2.CLICKED_OPEN_REPORT)
            val context = context
            // The report screen receives the point's UUID as an uppercase string.
            context.startActivity(ReportActivity.createIntent(context, usedChargingPoint.chargingPoint.uuid.toString().uppercase()))
            // The fade transition applies only when this view's context is itself an Activity; for
            // any other context the as? cast yields null and the default transition is kept.
            val activity = context as? Activity
            activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        binding.ivFavorite.setOnClickListener { onFavoriteClick(chargingPoint, it) }
        binding.ivMonitored.setOnClickListener { onMonitorClick(chargingPoint, it) }
        // The survey icon is shown only while the remote feature flag is on.
        binding.ivSurvey.setVisibleIf(remoteConfig.isEnabled(RemoteConfig.FeatureFlag.SURVEY_CHARGING_POINT_DETAILS_ENABLED))
        binding.ivSurvey.setOnClickListener { onOpenSurvey(it) }

        chargingPoint.location.let {
            binding.tvAddress.text = it.address
            binding.tvCity.text = it.city
        }
        binding.tvIdNumber.text = PaymentStatusResolver.shortenId(chargingPoint.getIdNumber())

        // Same method outside callers use to refresh status alone, so the status icon and running
        // duration are set the same way on a full bind.
        setChargingPointStatus(usedChargingPoint, viewModel.appClock)

        // Hidden first so that a rebind for a 24/7 point, or one without opening times, does not
        // keep the previous point's hours visible.
        binding.vOpeningHours.hide()
        if (chargingPoint.openingTimes != null && !chargingPoint.isOpened24by7()) {
            // toMutableList hands the section a new list rather than the point's own collection.
            binding.vOpeningHours.setTodayOpeningHours(chargingPoint.openingTimes.toMutableList())
            binding.vOpeningHours.show()
        }

        binding.vStatus.setChargingPointStatusDescription(usedChargingPoint)

        binding.vChargingPointInfo.setChargingPoint(chargingPoint)

        binding.vPlugDetails.setPlugDetails(chargingPoint)

        // The last lambda opens the price-component detail screen and does nothing when the point
        // has no price component. The time-based learn-more tap goes to the caller's callback
        // instead.
        binding.vPriceComponents.bindComponents(
            chargingPoint.priceComponent,
            false,
            onTimeBasedLearnMoreCLicked
        ) {
            chargingPoint.priceComponent
                ?.let { ChargingPointPriceComponentDetailsActivity.start(context, it) }
        }

        binding.vLocation.location = chargingPoint.location

        // Same hide-then-show pattern: the description section appears only for a non-null
        // description.
        binding.vDescription.visibility = View.GONE
        chargingPoint.description?.let {
            binding.vDescription.setDescription(it)
            binding.vDescription.visibility = View.VISIBLE
        }

        // Stop taps from both the charging and stop-pending sections end the session through the
        // view model.
        binding.vCharging.setOnStopChargingClicked { onChargingStoppedClick(viewModel, it) }
        binding.vStopPending.setOnStopChargingClicked { onStopPendingClick(viewModel, it) }

        binding.layoutOtherStation.btnOpen.setOnClickListener { onOpenDashboard(it) }

        // The no-payment-method section is configured on every bind, even when another section
        // will be shown, so it is ready whenever it is the one made visible.
        binding.vNoPaymentMethod.policy = chargingPoint.supportedRemoteChargingPaymentMethods
        binding.vNoPaymentMethod.setFragmentManager(fragmentManager)
        binding.vNoPaymentMethod.hasNoPaymentMethods = paymentController.getLocalPaymentMethods().isEmpty()

        // All action sections are hidden and the footer made visible before the when below. Each
        // branch then shows at most one section. Branches that need the footer out of the way use
        // INVISIBLE, which unlike GONE keeps its layout space.
        binding.vRemoteStartUnsupported.visibility = GONE
        binding.vUnavailable.visibility = GONE
        binding.layoutOtherStation.root.visibility = GONE
        binding.vStartCharging.visibility = GONE
        binding.vNoPaymentMethod.visibility = GONE
        binding.vStartPending.visibility = GONE
        binding.vCharging.visibility = GONE
        binding.vStopPending.visibility = GONE
        binding.vFooter.visibility = View.VISIBLE

        // Example: the resolver returns CHARGING_SESSION_STARTED, so only vCharging is visible,
        // the footer is invisible and the session comes from the view model. Any status not listed
        // leaves every section hidden and the footer visible.
        when (PaymentStatusResolver.resolvePaymentStatus(usedChargingPoint, chargingSessionController, viewModel.paymentControllerValue)) {
            PaymentStatus.REMOTE_START_UNSUPPORTED -> binding.vRemoteStartUnsupported.visibility = View.VISIBLE
            PaymentStatus.CHARGING_POINT_STATUS_UNAVAILABLE -> {
                binding.vUnavailable.visibility = View.VISIBLE
                binding.vUnavailable.setChargingPoint(chargingPoint)
            }
            PaymentStatus.NO_PAYMENT_REGISTERED -> {
                binding.vNoPaymentMethod.visibility = View.VISIBLE
                binding.vNoPaymentMethod.moneyAuthorizationInfo = viewModel.getMoneyAuthorizationInfo()
            }
            PaymentStatus.CHARGING_SESSION_REMOTE_START_ALLOWED -> {
                binding.vStartCharging.visibility = View.VISIBLE
                // Without a selected payment method the footer is made invisible while the start
                // section stays visible.
                if (method == null) binding.vFooter.visibility = View.INVISIBLE
                binding.vStartCharging.setPaymentMethod(
                    method, viewModel.getMoneyAuthorizationInfo(), viewModel.hasMultipleChargingPoints, viewModel.paymentControllerValue, chargingPoint
                )
            }
            PaymentStatus.CHARGING_SESSION_START_PENDING -> {
                binding.vStartPending.visibility = View.VISIBLE
                // The start-pending session comes from the used charging point itself, while the
                // started branch below asks the view model. When either is null, the section is
                // shown without session data.
                usedChargingPoint.activeChargingSession
                    ?.let { binding.vStartPending.setChargingSession(it, viewModel.getMoneyAuthorizationInfo()) }
            }
            PaymentStatus.CHARGING_SESSION_STARTED -> {
                binding.vCharging.visibility = View.VISIBLE
                binding.vFooter.visibility = View.INVISIBLE
                viewModel.getActiveChargingSession()
                    ?.let { binding.vCharging.setChargingSession(it, viewModel.getMoneyAuthorizationInfo()) }
            }
            PaymentStatus.CHARGING_SESSION_STOP_PENDING -> {
                binding.vStopPending.visibility = View.VISIBLE
                binding.vFooter.visibility = View.INVISIBLE
            }
            PaymentStatus.CHARGING_SESSION_AT_OTHER_STATION -> {
                binding.layoutOtherStation.root.visibility = View.VISIBLE
                binding.vFooter.visibility = View.INVISIBLE
            }
            else -> { }
        }

        // Runs after the branch so the newly visible section starts enabled and reset.
        resetSections()
    }

    /**
     * The status view gets the clock for its own pending-progress display. The running duration is
     * written to vCharging only when the status is STARTED and a session exists, formatted from
     * that session and appClock.now().
     */
    fun setChargingPointStatus(usedChargingPoint: UsedChargingPoint, appClock: Clock) {
        binding.vStatus.setChargingPointStatus(usedChargingPoint, appClock)
        if (usedChargingPoint.status == UsedChargingPointStatus.STARTED) {
            usedChargingPoint.activeChargingSession
                ?.let { binding.vCharging.setDuration(ChargingSessionPresenter.printDuration(it, appClock.now())) }
        }
    }

    fun setDistance(nearByDistanceInMeters: Int?) {
        binding.vLocation.setDistance(nearByDistanceInMeters)
    }

    /**
     * Only changes the selected look. Taps on the icon go to the registered listener without
     * toggling it, so the icon changes only when a caller calls this.
     */
    fun setFavorite(isFavorite: Boolean) {
        binding.ivFavorite.setSelectedState(isFavorite)
    }

    fun setMonitored(isMonitored: Boolean) {
        binding.ivMonitored.setSelectedState(isMonitored)
    }

    fun setOnFavoriteClicked(listener: OnFavoriteClickListener) {
        favoriteListener = listener
    }

    fun setOnMonitorClicked(listener: OnMonitorClickListener) {
        monitorListener = listener
    }

    private fun onFavoriteClick(chargingPoint: ChargingPointNew, view: View) {
        favoriteListener?.onClick(chargingPoint)
    }

    private fun onMonitorClick(chargingPoint: ChargingPointNew, view: View) {
        monitorListener?.onClick(chargingPoint)
    }

    /**
     * The survey URL comes from a string resource and travels as an extra in the intent that
     * createIntent builds for the web view screen.
     */
    private fun onOpenSurvey(view: View) {
        context.startActivity(
            createIntent(
                context,
                WebViewActivity::class.java,
                arrayOf("WEBVIEW_URL_KEY_BUNDLE_KEY" to context.getString(StringRes.surveyUrl))
            )
        )
    }

    private fun onChargingStoppedClick(viewModel: InchargeMapViewModel, view: View) {
        viewModel.stopChargingSession()
    }

    private fun onStopPendingClick(viewModel: InchargeMapViewModel, view: View) {
        viewModel.stopChargingSession()
    }

    /**
     * Acts only when this view's context is a DashboardActivity itself; for a wrapped context or
     * any other host, the tap does nothing.
     */
    private fun onOpenDashboard(view: View) {
        if (context is DashboardActivity) {
            (context as DashboardActivity).openPaymentMethodInternal()
        }
    }

    /**
     * Receives the charging point captured by the most recent setChargingPoint call.
     */
    interface OnFavoriteClickListener {
        fun onClick(chargingPoint: ChargingPointNew)
    }

    interface OnMonitorClickListener {
        fun onClick(chargingPoint: ChargingPointNew)
    }
}
