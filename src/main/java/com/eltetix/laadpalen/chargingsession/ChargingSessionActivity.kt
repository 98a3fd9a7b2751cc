/*
 * Drives a charging-session screen with three parts: an animation area, a bottom panel, and a
 * snapping list of session cards, all fed by ChargingSessionViewModel. onCreate reads the intent
 * extras, asks the view model to start the session, subscribes to its LiveData, wires the list and
 * buttons, and pushes activeSessionsState emissions to the session controllers while the screen is
 * STARTED. Each AnimationConfig from stateConfig goes through onEntityChanged. That method either
 * refreshes only the bottom panel or plays an intro and then a loop, using animator listeners that
 * remove themselves after firing once. animationEntity holds the config last shown, and
 * previousAnimationEntity holds the one last received; the listeners and updateBottomViews read
 * both later. onNewIntent reacts to a "status" extra from a later intent.
 */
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
import util.DimensionUtils
import app.extensions3.fadeIn
import app.extensions3.fadeOut
import extensions.hide
import extensions.visible as show
import extensions.setClickableIf
import extensions.setEnabledIf
import extensions.setMargins
import app.extensions3.setThrottledClickListener as setOnDebouncedClick
import extensions.setVisible
import navigation.AppNavigation
import app.ui.TickerSource
import app.core.StringRes

@AndroidEntryPoint
class ChargingSessionActivity : Hilt_ChargingSessionActivity<ActivityChargingSessionBinding>() {
    companion object {
        /**
         * Both flags go in as extras and are read back lazily at first use. isPendingStart is read
         * back as shouldNavigateToPayments, so callers that omit it get false.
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
    lateinit var ratingAnalytics: AppConfig
    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val viewModel by viewModels<ChargingSessionViewModel>()
    /**
     * Set only by showEntityAnimation and showEntityWithTransition. onEntityChanged checks
     * isInitialized before reading it, so the first config always goes straight to
     * showEntityAnimation.
     */
    private lateinit var animationEntity: AnimationConfig
    /**
     * The newest config received. Its class decides whether animations replay, and its state
     * chooses the bottom panel.
     */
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

    override fun getHeightRatio(): Double? {
        return 0.95
    }

    /**
     * Overwritten in onCreate and onNewIntent with the "status" extra, which can be null. It is
     * only compared against ChargingSessionStatus server names.
     */
    private var sessionStatus: String? = ""

    /**
     * Built on first use with an empty list. Both setupCircleDetails and the activeSessions
     * observer touch it, so whichever runs first creates it.
     */
    private val adapter by lazy{
        SessionListAdapter(ArrayList(), this, viewModel.appClock)
    }

    private fun setupCircleDetails(shouldShowAnimation: Boolean) {
        binding.recyclerView.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.pagerIndicator.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports the index only once a scroll has settled, after the snap helper has
                // aligned a card. The first visible item becomes the selected index.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val pos = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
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
        // The rating button stays disabled unless the remote feature flag is on. Its click action
        // is set later in showBottomState for ChargingCompleted.
        binding.finishedBottom.secondaryButton.setEnabledIf(
            remoteConfig.isEnabled(RemoteConfig.FeatureFlag.ANDROID_FEATURE_RATE_APP_ENABLED)
        )
        binding.errorSubview.btnAlternative.setOnClickListener {
            // The activity is closed first, then FindAlternativeEvent(true) is posted for
            // whichever component is subscribed on the default EventBus.
            finish()
            EventBus.getDefault().post(FindAlternativeEvent(true))
        }
        // Posted so the list has been laid out and width is non-zero. For example, width 1080 px
        // with 110 dp = 330 px gives sidePadding 540 − 330 = 210 px per side.
        binding.recyclerView.post {
            // Side margins so that a single card is centred in the list
            val sidePadding = binding.recyclerView.width / 2 - DimensionUtils.dpToPx(this, 110f)
            binding.recyclerView.setMargins(left = sidePadding, right = sidePadding)
            binding.recyclerView.invalidate()
        }
        // The second animation view starts visible only when the screen was opened right after a
        // start-charging click.
        binding.secondAnimationView.setVisible(shouldShowAnimation)
    }

    /**
     * The reverse of showEntityWithTransition: the error subview fades out, then is hidden, and
     * the main layout fades back in.
     */
    private fun showDoneAnimation() = binding.errorSubview.root.fadeOut {
        binding.errorSubview.root.hide()
        binding.layout.fadeIn()
    }

    private fun observeViewModel() {
        viewModel.stateConfig.observe(this, androidx.lifecycle.Observer {
            onEntityChanged(it)
        })

        viewModel.activeSessions.observe(this, Observer {
            // Null lists are ignored. After new sessions are submitted, the pager indicator is
            // reattached so its dot count matches.
            it?.let { activeSessions ->
                adapter.submitSessions(activeSessions)
                binding.pagerIndicator.reattach()

                // The stored selection is clamped to the last card. For example, selectedIndex 3
                // with 2 items gives 1. With 0 items the result is -1, but the isNotEmpty check
                // below keeps it from being used.
                val activePos = viewModel.selectedIndex.takeIf {
                    it < adapter.itemCount
                } ?: (adapter.itemCount - 1)

                if (activeSessions.isNotEmpty()) {
                    binding.pagerIndicator.setCurrentPosition(activePos)
                    binding.recyclerView.scrollToPosition(activePos)
                }
            }
        })

        viewModel.sessionTimeout.observe(this, Observer {
            // Only true closes the screen; false emissions are ignored.
            if (it) {
                collapseOrClose()
            }
        })

        // Checks the session timeout once per second
        TickerSource.tick(1000).observe(this, Observer {
            viewModel.checkSessionTimeout()
        })
    }

    /**
     * A null intent or a missing extra leaves sessionStatus null, which matches no status branch.
     */
    private fun readStatusExtra(intent: Intent?) {
        this.sessionStatus = intent?.getStringExtra("status")
    }

    /**
     * An EmptyAnimation fades the error subview in. Leaving an EmptyAnimation fades it out again.
     * Then, if the new config has the same class as the previous one, only the bottom panel is
     * refreshed. Otherwise a non-looping config after an earlier one goes through the intro path,
     * and any other config is shown directly.
     */
    private fun onEntityChanged(entity: AnimationConfig) {
        if (entity is AnimationConfig.EmptyAnimation) {
            showEntityWithTransition(entity)
        } else if (::animationEntity.isInitialized && animationEntity is AnimationConfig.EmptyAnimation) {
            showDoneAnimation()
        }

        if (previousAnimationEntity?.let {
                // Only the class is compared, not equality. Two ChargingAnimation configs in a row
                // with different data update the panel without restarting any animation.
                entity::class == it::class
            } == true) {
            previousAnimationEntity = entity
            updateBottomViews()
        } else {
            previousAnimationEntity = entity
            if (::animationEntity.isInitialized && !entity.looping) {
                playAnimationOrReset()
            } else {
                showEntityAnimation(entity)
            }
        }
    }

    /**
     * If the current animation is running, the intro waits for its next repeat or end through
     * resetAnimationListener. Otherwise the intro starts at once.
     */
    private fun playAnimationOrReset() {
        if (binding.animationView.isAnimating) {
            binding.animationView.addAnimatorListener(resetAnimationListener)
        } else {
            showAnimationEntity()
        }
    }

    private fun playResetAnimation() {
        binding.animationView.addAnimatorListener(showDetailsListener)
    }

    /**
     * Plays the introFile of the config in animationEntity. showDetailsListener then switches to
     * previousAnimationEntity once the intro repeats or ends. With no intro file, the layout fades
     * out, the latest config is shown, and the layout fades back in.
     */
    private fun showAnimationEntity() {
        animationEntity.introFile?.let {
            binding.animationView.setAnimation(it)
            binding.animationView.playAnimation()
            playResetAnimation()
        } ?: binding.layout.fadeOut {
            if (previousAnimationEntity != null) showEntityAnimation(previousAnimationEntity!!)
            binding.layout.fadeIn()
        }
    }

    /**
     * Fires once: on the first repeat or end it removes itself and then starts the intro.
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

    /**
     * Fires once: on the intro's first repeat or end it removes itself and shows the latest
     * config's loop.
     */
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
        binding.animationView.removeAnimatorListener(resetAnimationListener)
    }

    /**
     * Removing the listener first keeps showEntityAnimation's own playAnimation from firing this
     * listener again.
     */
    private fun playStopAnimation() {
        binding.animationView.removeAnimatorListener(showDetailsListener)
        previousAnimationEntity?.let { showEntityAnimation(it) }
    }

    /**
     * Closes the screen on the first repeat or end. It is attached only for configs with autoPlay,
     * and a STARTED status in onNewIntent detaches it.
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
        // The third argument is true only when the launch intent's status equals the CLOSED server
        // name. That is why readStatusExtra must run first. The lambda finishes the activity when
        // the view model invokes it.
        viewModel.startSession(afterStartChargingClick, shouldNavigateToPayments, sessionStatus == ChargingSessionStatus.CLOSED.serverName) {
            finish()
        }
        observeViewModel()
        setupCircleDetails(afterStartChargingClick)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on the next
            // start. Each emitted list is pushed to the reactive controller, followed by a status
            // refresh.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activeSessionsState.collect { sessionList ->
                    viewModel.reactiveChargingSessionController.pushSessions(sessionList)
                    viewModel.chargingSessionController.refreshSessionStatuses()
                }
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readStatusExtra(intent)
        // Only STARTED, CLOSED and ERROR are handled; any other value or null is ignored.
        when (sessionStatus) {
            ChargingSessionStatus.STARTED.serverName -> {
                // Detached so that a session which has now started is not closed when the current
                // auto-play animation ends.
                binding.animationView.removeAnimatorListener(finishOnEndListener)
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


    /**
     * The card list replaces the animation view only while a ChargingAnimation is shown. The panel
     * follows previousAnimationEntity's state, not animationEntity's.
     */
    private fun updateBottomViews() {
        if (animationEntity is AnimationConfig.ChargingAnimation) {
            binding.recyclerView.show()
            binding.animationView.hide()
        } else {
            binding.recyclerView.hide()
            binding.animationView.show()
        }
        showBottomState(previousAnimationEntity?.state)
    }

    /**
     * With a loopFile, the animation replaces the static image. Without one, the image shows
     * unless the config is EmptyAnimation, and the animation view is hidden. playAnimation is
     * called in both cases.
     */
    private fun showEntityAnimation(entity: AnimationConfig) {
        entity.loopFile?.let {
            binding.image.hide()
            binding.animationView.setAnimation(it)
            binding.animationView.show()
        } ?: run {
            if (entity !is AnimationConfig.EmptyAnimation) binding.image.show()
            binding.animationView.hide()
        }
        binding.animationView.playAnimation()
        // Progress, repeat count and the finish listener are applied one main-loop pass after
        // playAnimation, so they act on the animation just set.
        binding.animationView.post {
            entity.speed?.let {
                // The config value named speed is written to progress when present.
                binding.animationView.progress = it
            }
            binding.animationView.repeatCount = entity.repeatCount
            if (entity.autoPlay) {
                binding.animationView.addAnimatorListener(finishOnEndListener)
            } else binding.animationView.removeAnimatorListener(finishOnEndListener)
        }
        // GONE stops the second view at frame 0 and hides it. PLAYING restarts it from 0.
        // LAST_FRAME freezes it on its final frame (progress 1.0).
        when (entity.visibility) {
            AnimationVisibility.GONE -> {
                binding.secondAnimationView.cancelAnimation()
                binding.secondAnimationView.progress = 0.0f
                binding.secondAnimationView.hide()
            }
            AnimationVisibility.PLAYING -> {
                binding.secondAnimationView.progress = 0.0f
                binding.secondAnimationView.playAnimation()
                binding.secondAnimationView.show()
            }
            AnimationVisibility.LAST_FRAME -> {
                binding.secondAnimationView.cancelAnimation()
                binding.secondAnimationView.progress = 1.0f
                binding.secondAnimationView.show()
            }
        }
        // Recorded only after the views are set up, so updateBottomViews picks the list or
        // animation view for this config.
        animationEntity = entity
        updateBottomViews()
    }

    private fun showBottomState(state: ChargingState?) {
        // Hidden first so only ActiveSession shows it. A null or unmatched state changes nothing
        // else.
        binding.pagerIndicator.hide()
        if (state is ChargingState.ActiveSession) {
            binding.pagerIndicator.show()
            binding.detailsBottom.root.show()
            binding.startingStoppingBottom.root.hide()
            binding.finishedBottom.root.hide()
            binding.detailsBottom.apply {
                titleText.text = getString(StringRes.chargingDetailsTitle, state.chargingPointName)
                addressText.text = state.chargingPointAddress
                sessionIdText.text = run {
                   resources.getString(StringRes.sessionIdLabel) + " " + state.sessionId
                }
                // An unpaid session shows the info text instead of the stop button.
                tvRemoteNotAvailableInfo.setVisible(!state.paid)
                btnStoppingCharging.setVisible(state.paid)
                chargingSessionView.setChargingSession(state.networkActiveChargingSession, state.moneyAuthorization)
                operatorView.setOperator(state.operator)
                addressText.text = state.chargingPointAddress
                tvReportIssue.setVisible(state.active)
                // Replaced on every call, so the report screen always opens with the latest
                // state's reference.
                tvReportIssue.setOnDebouncedClick {
                    nuonAnalytics.trackEvent(AnalyticsEvent2.CLICKED_OPEN_REPORT)
                    startActivity(ReportActivity.createIntent(this@ChargingSessionActivity, state.reference))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        } else if (state is ChargingState.ChargingProgress) {
                // This branch fills only the error subview and leaves the other bottom panels as
                // they were. currentPercent, startPercent and endPercent are used as resource IDs
                // for the image, title and message.
                binding.errorSubview.apply {
                imageView.setImageResource(state.currentPercent)
                titleText.text = getString(state.startPercent)
                // While pending, the message includes the authorised amount formatted by
                // PricePrinter, or stays empty without an authorisation. Only in this case is the
                // alternative button clickable.
                if (state.pending) {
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
                    btnAlternative.setClickableIf(true)
                } else {
                    btnAlternative.setClickableIf(false)
                    messageText.text = getString(state.endPercent)
                }
                // The retry button's action depends on the state. If refundable, it refreshes
                // payment methods and re-authenticates. If complete, it stops the session.
                // Otherwise it starts the session again with true.
                if (state.refundable) {
                    btnTryAgain.text = getString(StringRes.paymentRetryLabel)
                    btnTryAgain.setOnDebouncedClick {
                                lifecycleScope.launch {
                                    // Results and errors of the refresh are discarded.
                                    viewModel.paymentController.refreshNonCreditCardMethods().subscribeOn(Schedulers.io()).observeOn(
                                        AndroidSchedulers.mainThread()
                                    ).subscribe({}, {})
                                    // A null auth config skips both authentication and login
                                    // navigation. The activity still finishes.
                                    viewModel.getAuthConfig()?.let {
                                        if (it.isEnabled()) {
                                            viewModel.authenticationManager.startAuthentication(it)
                                        } else {
                                            viewModel.appNavigation.navigate(
                                                this@ChargingSessionActivity,
                                                AppNavigation.Destination.LOGIN_WITH_MYINCHARGE
                                            )
                                        }
                                    }
                                    finish()
                                }
                            }
                } else if (state.complete) {
                    btnTryAgain.setOnDebouncedClick { viewModel.stopSession() }
                } else {
                    btnTryAgain.setOnDebouncedClick { viewModel.startSession(true) }
                }
            }
        }
        else if (state is ChargingState.ChargingCompleted) {
            // The rating button closes the screen first, then opens RatingActivity with the
            // charging point name.
            binding.detailsBottom.root.hide()
            binding.startingStoppingBottom.root.hide()
            binding.finishedBottom.root.show()
            binding.finishedBottom.apply {
                titleText.text = getString(StringRes.chargingFinishedTitle, state.chargingPointName)
                energyText.text = state.chargedVolume
                timeText.text = state.chargedTime
                secondaryButton.setOnClickListener {
                    collapseOrClose()
                    RatingActivity.start(this@ChargingSessionActivity, state.chargingPointName)
                }
            }
        }
        else if (state is ChargingState.ChargingStarted) {
            // Starting and stopping share one panel, differing only in the subtitle string.
            // connectorNumber is used as a text resource ID.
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

    /**
     * The new config and bottom panel are set while the layout is faded out. The error subview
     * then fades in.
     */
    private fun showEntityWithTransition(entity: AnimationConfig.EmptyAnimation) {
        binding.layout.fadeOut {
            animationEntity = entity
            updateBottomViews()
            binding.errorSubview.root.fadeIn()
        }
    }
}
