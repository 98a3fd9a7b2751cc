package com.eltetix.laadpalen.chargingsession

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.presenter.PricePrinter
import com.eltetix.laadpalen.databinding.ActivityChargingSessionBinding
import com.eltetix.laadpalen.report.ReportActivity
import com.eltetix.laadpalen.ui.activity.RatingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.config.AppConfig
import app.charging.details.SessionListAdapter
import org.greenrobot.eventbus.EventBus
import app.charging.ui.AnimationConfig
import app.charging.ui.AnimationVisibility
import app.charging.ui.ChargingState
import app.config.RemoteConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.search2.FindAlternativeEvent
import oi.DimensionUtils
import oi.fadeIn
import oi.fadeOut
import oi.hide
import oi.setClickableIf
import oi.setEnabledIf
import oi.setMargins
import oi.setOnDebouncedClick
import oi.setVisible
import oi.show
import ti.AppNavigation
import app.ui.TickerSource
import app.core.StringRes

@AndroidEntryPoint
class ChargingSessionActivity : BaseViewBindingActivity<ActivityChargingSessionBinding>() {
    companion object {
        /**
         * The first flag also decides whether the plug-in animation starts visible. The second is
         * read back as shouldNavigateToPayments.
         */
        fun start(context: Context, afterStartChargingClick: Boolean, isPendingStart: Boolean = false) {
            context.startActivity(Intent(context, ChargingSessionActivity::class.java).apply {
                putExtra("IGNITE_SESSION_BUNDLE_KEY", afterStartChargingClick)
                putExtra("IS_PENDING_START", isPendingStart)
            })
        }
    }
    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker
    @Inject
    internal lateinit var ratingAnalytics: AppConfig
    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val viewModel by viewModels<ChargingSessionViewModel>()
    private lateinit var animationEntity: AnimationConfig
    private var previousAnimationEntity: AnimationConfig? = null
    private val afterStartChargingClick: Boolean by lazy {
        intent.getBooleanExtra("IGNITE_SESSION_BUNDLE_KEY", false)
    }
    private val shouldNavigateToPayments: Boolean by lazy {
        intent.getBooleanExtra("IS_PENDING_START", false)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToRoot: Boolean
    ) = ActivityChargingSessionBinding.inflate(layoutInflater, viewGroup, attachToRoot)

    override fun getProgressRatio(): Double? {
        return 0.95
    }

    private var sessionStatus: String? = ""

    private val adapter by lazy{
        SessionListAdapter(ArrayList(), this, viewModel.appClock)
    }

    private fun setupCircleDetails(shouldShowAnimation: Boolean) {
        binding.rvCircleDetails.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(binding.rvCircleDetails)
        binding.indicator.attachToRecyclerView(binding.rvCircleDetails)

        // Snap helper plus this listener means the view model only learns the selected card once a
        // scroll has settled, not for every intermediate position.
        binding.rvCircleDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pos = (binding.rvCircleDetails.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    viewModel.onSelectedIndexChanged(pos)
                }
            }
        })
        binding.detailsBottom.btnStoppingCharging.setOnDebouncedClick {
            viewModel.stopSession()
        }
        binding.finishedBottom.primaryButton.setOnClickListener {
            collapseOrClose()
        }
        binding.finishedBottom.btnRateUs.setEnabledIf(
            remoteConfig.isEnabled(RemoteConfig.FeatureFlag.ANDROID_FEATURE_RATE_APP_ENABLED)
        )
        binding.errorSubview.btnAlternative.setOnClickListener {
            finish()
            EventBus.getDefault().post(FindAlternativeEvent(true))
        }
        binding.rvCircleDetails.post {
            // Side margins so that a single card is centred in the list
            val sidePadding = binding.rvCircleDetails.width / 2 - DimensionUtils.dpToPx(this, 110f)
            binding.rvCircleDetails.setMargins(left = sidePadding, right = sidePadding)
            binding.rvCircleDetails.invalidate()
        }
        binding.lavPlugInAnimation.setVisible(shouldShowAnimation)
    }

    private fun showDoneAnimation() = binding.errorSubview.root.fadeOut {
        binding.errorSubview.root.hide()
        binding.rootView.fadeIn()
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this, androidx.lifecycle.Observer {
            onEntityChanged(it)
        })

        viewModel.activeSessions.observe(this, Observer {
            it?.let { activeSessions ->
                adapter.submitSessions(activeSessions)
                binding.indicator.reattach()

                // Keeps the remembered selection valid when the list shrank, falling back to the
                // last card. An empty list yields -1, which the isNotEmpty check below keeps away
                // from the indicator and scroll.
                val activePos = viewModel.selectedIndex.takeIf {
                    it < adapter.itemCount
                } ?: (adapter.itemCount - 1)

                if (activeSessions.isNotEmpty()) {
                    binding.indicator.setCurrentPosition(activePos)
                    binding.rvCircleDetails.scrollToPosition(activePos)
                }
            }
        })

        viewModel.sessionTimeout.observe(this, Observer {
            if (it) {
                collapseOrClose()
            }
        })

        // Checks the session timeout once per second
        TickerSource.tick(1000).observe(this, Observer {
            viewModel.checkSessionTimeout()
        })
    }

    private fun readStatusExtra(intent: Intent?) {
        this.sessionStatus = intent?.getStringExtra("status")
    }

    /**
     * Three cases: the same kind of entity only refreshes the bottom panels. A different kind
     * either plays a transition first or swaps straight to the new loop.
     */
    private fun onEntityChanged(entity: AnimationConfig) {
        // Entering the empty state fades the main view out and the error subview in. Leaving it
        // fades them back.
        if (entity is AnimationConfig.EmptyAnimation) {
            showEntityWithTransition(entity)
        } else if (::animationEntity.isInitialized && animationEntity is AnimationConfig.EmptyAnimation) {
            showDoneAnimation()
        }

        // Only the class is compared, so a new entity of the same kind never restarts its
        // animation, even if its other fields differ.
        if (previousAnimationEntity?.let {
                entity::class == it::class
            } == true) {
            // Still stored so the bottom panels render the latest state values.
            previousAnimationEntity = entity
            updateBottomViews()
        } else {
            previousAnimationEntity = entity
            // The very first entity, or any looping one, is shown immediately with no transition.
            if (::animationEntity.isInitialized && !entity.isLooping) {
                playAnimationOrReset()
            } else {
                showEntityAnimation(entity)
            }
        }
    }

    private fun playAnimationOrReset() {
        // A running animation is not cut off. The swap waits until the current cycle ends or
        // repeats.
        if (binding.lavCircleAnimation.isAnimating) {
            binding.lavCircleAnimation.addAnimatorListener(resetAnimationListener)
        } else {
            showAnimationEntity()
        }
    }

    private fun playResetAnimation() {
        binding.lavCircleAnimation.addAnimatorListener(showDetailsListener)
    }

    /**
     * animationEntity is still the entity on screen here, while previousAnimationEntity already
     * holds the incoming one.
     */
    private fun showAnimationEntity() {
        animationEntity.introFile?.let {
            binding.lavCircleAnimation.setAnimation(it)
            binding.lavCircleAnimation.playAnimation()
            playResetAnimation()
        } ?: binding.rootView.fadeOut {
            if (previousAnimationEntity != null) showEntityAnimation(previousAnimationEntity!!)
            binding.rootView.fadeIn()
        }
    }

    /**
     * Each transition listener removes itself on its first end or repeat, so it fires once. Repeat
     * is handled too because a looping animation never reaches end.
     */
    private val resetAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {
            playStartAnimation()
            showAnimationEntity()
        }
        override fun onAnimationEnd(p0: Animator) {
            playStartAnimation()
            showAnimationEntity()
        }
        override fun onAnimationStart(p0: Animator) = Unit
        override fun onAnimationCancel(p0: Animator) = Unit
    }

    private val showDetailsListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) {
            playStopAnimation()
        }
        override fun onAnimationEnd(p0: Animator) {
            playStopAnimation()
        }
        override fun onAnimationStart(p0: Animator) = Unit
        override fun onAnimationCancel(p0: Animator) = Unit
    }

    private fun playStartAnimation() {
        binding.lavCircleAnimation.removeAnimatorListener(resetAnimationListener)
    }

    private fun playStopAnimation() {
        binding.lavCircleAnimation.removeAnimatorListener(showDetailsListener)
        previousAnimationEntity?.let { showEntityAnimation(it) }
    }

    /**
     * Used for auto-play entities: the activity closes after the first full cycle.
     */
    private val finishOnEndListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator) = finish()
        override fun onAnimationEnd(p0: Animator) = finish()
        override fun onAnimationStart(p0: Animator) = Unit
        override fun onAnimationCancel(p0: Animator) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readStatusExtra(intent)
        // The status extra must be read before this call, since the closed flag is derived from
        // it.
        viewModel.startSession(afterStartChargingClick, shouldNavigateToPayments, sessionStatus == ChargingSessionStatus.CLOSED.serverName) {
            finish()
        }
        observeViewModel()
        setupCircleDetails(afterStartChargingClick)
        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so stored sessions are only
            // refreshed while visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activeSessionsState.collect { sessionList ->
                    viewModel.reactiveController.storeSessions(sessionList)
                    viewModel.chargingSessionController.refresh()
                }
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent without a status extra leaves sessionStatus null, which matches no branch
        // below.
        readStatusExtra(intent)
        when (sessionStatus) {
            ChargingSessionStatus.STARTED.serverName -> {
                // A restarted session must not inherit the close-on-end behaviour of the previous
                // auto-play animation.
                binding.lavCircleAnimation.removeAnimatorListener(finishOnEndListener)
                viewModel.onStartRequested()
            }
            ChargingSessionStatus.CLOSED.serverName -> {
                viewModel.updateSessionState(false)
                viewModel.clearActiveSession()
            }
            ChargingSessionStatus.ERROR.serverName -> {
                viewModel.onChargerError()
            }
        }

    }


    private fun updateBottomViews() {
        if (animationEntity is AnimationConfig.ChargingAnimation) {
            binding.rvCircleDetails.show()
            binding.lavCircleAnimation.hide()
        } else {
            binding.rvCircleDetails.hide()
            binding.lavCircleAnimation.show()
        }
        showBottomState(previousAnimationEntity?.state)
    }

    private fun showEntityAnimation(entity: AnimationConfig) {
        // An entity without a loop file shows the static done image instead, except for the empty
        // state, which shows neither.
        entity.loopFile?.let {
            binding.ivLoadingDone.hide()
            binding.lavCircleAnimation.setAnimation(it)
            binding.lavCircleAnimation.show()
        } ?: run {
            if (entity !is AnimationConfig.EmptyAnimation) binding.ivLoadingDone.show()
            binding.lavCircleAnimation.hide()
        }
        binding.lavCircleAnimation.playAnimation()
        // Progress, repeat count and the finish listener are applied after the frame in which
        // playAnimation was called.
        binding.lavCircleAnimation.post {
            entity.speed?.let {
                // speed is applied as the starting progress of the animation.
                binding.lavCircleAnimation.progress = it.toFloat()
            }
            binding.lavCircleAnimation.repeatCount = entity.repeatCount
            if (entity.isAutoPlay) {
                binding.lavCircleAnimation.addAnimatorListener(finishOnEndListener)
            } else binding.lavCircleAnimation.removeAnimatorListener(finishOnEndListener)
        }
        // GONE rewinds to frame 0 so a later PLAYING starts from the beginning. LAST_FRAME stops
        // and holds the final frame.
        when (entity.visibility) {
            AnimationVisibility.GONE -> {
                binding.lavPlugInAnimation.cancelAnimation()
                binding.lavPlugInAnimation.progress = 0.0f
                binding.lavPlugInAnimation.hide()
            }
            AnimationVisibility.PLAYING -> {
                binding.lavPlugInAnimation.progress = 0.0f
                binding.lavPlugInAnimation.playAnimation()
                binding.lavPlugInAnimation.show()
            }
            AnimationVisibility.LAST_FRAME -> {
                binding.lavPlugInAnimation.cancelAnimation()
                binding.lavPlugInAnimation.progress = 1.0f
                binding.lavPlugInAnimation.show()
            }
        }
        // Assigned last, because updateBottomViews reads animationEntity to pick the list or the
        // circle animation.
        animationEntity = entity
        updateBottomViews()
    }

    private fun showBottomState(state: ChargingState?) {
        // Hidden up front so that only an active session shows the page indicator.
        binding.indicator.hide()
        if (state is ChargingState.ActiveSession) {
            binding.indicator.show()
            binding.detailsBottom.root.show()
            binding.startingStoppingBottom.root.hide()
            binding.finishedBottom.root.hide()
            binding.detailsBottom.apply {
                titleText.text = getString(StringRes.chargingDetailsTitle, state.chargingPointName)
                addressText.text = state.chargingPointAddress
                sessionIdText.text = run {
                   resources.getString(StringRes.sessionIdLabel) + " " + state.sessionId
                }
                tvRemoteNotAvailableInfo.setVisible(!state.canStop)
                btnStoppingCharging.setVisible(state.canStop)
                chargingSessionView.setChargingSession(state.activeSession, state.moneyAuthorization)
                operatorView.setOperator(state.operator)
                addressText.text = state.chargingPointAddress
                tvReportIssue.setVisible(state.isActive)
                tvReportIssue.setOnDebouncedClick {
                    nuonAnalytics.trackEvent(AnalyticsEvent2.CLICKED_OPEN_REPORT)
                    startActivity(ReportActivity.createIntent(this@ChargingSessionActivity, state.reference))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        } else if (state is ChargingState.ChargingProgress) {
                binding.errorSubview.apply {
                imageView.setImageResource(state.currentPercent)
                titleText.text = getString(state.startPercent)
                if (state.isPending) {
                    if (state.moneyAuthorization != null) {
                        messageText.text = getString(
                            state.endPercent,
                            PricePrinter.printPrice(
                                state.moneyAuthorization.currency,
                                state.moneyAuthorization.authorizationAmount
                            )
                        )
                    } else {
                        messageText.text = ""
                    }
                    // The alternative button is only clickable while the start is pending.
                    btnAlternative.setClickableIf(true)
                } else {
                    btnAlternative.setClickableIf(false)
                    messageText.text = getString(state.endPercent)
                }
                if (state.canRefund) {
                    btnTryAgain.text = getString(StringRes.paymentRetryLabel)
                    btnTryAgain.setOnDebouncedClick {
                                lifecycleScope.launch {
                                    // The payment reload is started in the background and not
                                    // awaited. finish below runs regardless of its result.
                                    viewModel.paymentController.loadPayments().subscribeOn(Schedulers.io()).observeOn(
                                        AndroidSchedulers.mainThread()
                                    ).subscribe()
                                    // With no auth config, the screen just closes. A config that
                                    // is not logged in sends the user to login instead of being
                                    // saved.
                                    viewModel.getAuthConfig()?.let {
                                        if (it.isLoggedIn) {
                                            viewModel.authenticationManager.saveAuthConfig(it)
                                        } else {
                                            viewModel.appNavigation.openDestination(
                                                this@ChargingSessionActivity,
                                                AppNavigation.Destination.LOGIN_WITH_MYINCHARGE
                                            )
                                        }
                                    }
                                    finish()
                                }
                            }
                } else if (state.isComplete) {
                    btnTryAgain.setOnDebouncedClick { viewModel.stopSession() }
                } else {
                    btnTryAgain.setOnDebouncedClick { viewModel.startSession(true) }
                }
            }
        }
        else if (state is ChargingState.ChargingCompleted) {
            binding.detailsBottom.root.hide()
            binding.startingStoppingBottom.root.hide()
            binding.finishedBottom.root.show()
            binding.finishedBottom.apply {
                durationText.text = getString(StringRes.chargingFinishedTitle, state.chargingPointName)
                timeText.text = state.chargedVolume
                priceText.text = state.chargedTime
                btnRateUs.setOnClickListener {
                    collapseOrClose()
                    RatingActivity.start(this@ChargingSessionActivity, state.chargingPointName)
                }
            }
        }
        else if (state is ChargingState.ChargingStarted) {
            binding.detailsBottom.root.hide()
            binding.startingStoppingBottom.root.show()
            binding.finishedBottom.root.hide()
            binding.startingStoppingBottom.apply {
                subtitleText.text = getString(StringRes.chargingStartingTitle, state.chargingPointName)
                statusText.text = getResources().getText(state.connectorNumber)
            }
        }
        else if (state is ChargingState.ChargingStopped) {
            binding.detailsBottom.root.hide()
            binding.startingStoppingBottom.root.show()
            binding.finishedBottom.root.hide()
            binding.startingStoppingBottom.apply {
                subtitleText.text = getString(StringRes.chargingStoppingTitle, state.chargingPointName)
                statusText.text = getResources().getText(state.connectorNumber)
            }
        }
    }

    private fun showEntityWithTransition(entity: AnimationConfig.EmptyAnimation) {
        binding.rootView.fadeOut {
            // Assigned inside the fade callback, so the old entity stays current until the main
            // view is fully faded out.
            animationEntity = entity
            updateBottomViews()
            binding.errorSubview.root.fadeIn()
        }
    }
}
