/*
 * Shows the result screen after a charging session is started or stopped. The branch is chosen
 * once in onCreate by comparing the "status" intent extra with the STARTED server name. The
 * started branch sets the started labels, chains the circle animations and tracks the started
 * screen. The other branch observes the view model's session state to fill in the start, stop and
 * duration texts, then plays the stopped animation. Both branches call the view model's
 * stopCharging, and the main action button finishes the activity in either state.
 */
package com.eltetix.laadpalen.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.core.ColorIds
import app.core.DrawableRes
import app.core.StringRes
import app.core.StyleIds
import app.extensions3.dpToPx
import app.extensions3.formatDateOrToday
import com.drarorio.domain.enums.ChargingSessionStatus
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.presenter.DatePrinter
import com.eltetix.laadpalen.databinding.ActivitySessionStatusBinding
import com.eltetix.laadpalen.viewmodel.ChargingSessionSummaryViewModel
import com.norratia.core.model.chargingpoint.isCreditCard
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class ChargingSessionSummaryActivity: Hilt_ChargingSessionSummaryActivity() {

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    /**
     * Lazy without synchronization; it is first read in onCreate on the main thread, so it must
     * only be touched from that thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySessionStatusBinding.inflate(layoutInflater)
    }

    private val viewModel: ChargingSessionSummaryViewModel by viewModels()

    /**
     * Written only in onCreate before setupViews reads it; false when the extra is missing or
     * holds any other value.
     */
    private var sessionStarted = false

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra gives null, which never equals the server name, so an intent without a
        // status falls into the stopped branch.
        sessionStarted = intent.getStringExtra("status") ==
            ChargingSessionStatus.STARTED.serverName

        setupViews()
    }

    private fun setupViews() {
        binding.mainActionButton.background = ContextCompat.getDrawable(this, DrawableRes.actionBackground)
        binding.mainActionButton.textView.setTextColor(ContextCompat.getColor(this, ColorIds.actionText))
        binding.mainActionButton.setOnClickListener {
            finish()
        }

        if (sessionStarted) {
            showStartedState()
        } else {
            showLoadingState()
        }
    }

    private fun showStartedState() {
        binding.textViewInfoText.setText(StringRes.startedStartLabel)
        binding.textViewInfoStatus.setText(StringRes.startedStatusLabel)

        playStartAnimation()

        binding.mainActionButton.textView.setText(StringRes.startedActionLabel)
        binding.mainActionButton.imageView.setImageDrawable(ContextCompat.getDrawable(this, DrawableRes.actionIcon))

        nuonAnalytics.trackScreen(AnalyticsScreen.CHARGING_SESSION_STARTED)

        viewModel.stopCharging()
    }

    private fun playStartAnimation() {
        // The fourth large circle animates first after a 300 ms offset, and only its end triggers
        // the second step, so the two steps run one after the other rather than together.
        val anim = AnimationUtils.loadAnimation(this, StyleIds.tertiaryStyle)
        anim.startOffset = 300
        binding.fourthLargeCircleHolderImageView.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                val anim = AnimationUtils.loadAnimation(this@ChargingSessionSummaryActivity, android.R.anim.fade_in)
                anim.startOffset = 500
                binding.secondLargeCircleHolderImageView.startAnimation(anim)
                // Made visible so the fade-in can be seen; the small circle's visibility is left
                // alone, and fillAfter on its fade-out keeps it transparent once that animation
                // ends.
                binding.secondLargeCircleHolderImageView.visibility = View.VISIBLE

                val anim2 = AnimationUtils.loadAnimation(this@ChargingSessionSummaryActivity, android.R.anim.fade_out)
                anim2.fillAfter = true
                anim2.startOffset = 500
                binding.secondSmallCircleHolderImageView.startAnimation(anim2)
            }
        })
    }

    private fun showLoadingState() {
        binding.rightSessionInfoHolderLinearLayout.visibility = View.VISIBLE
        binding.textViewInfoText.setText(StringRes.stoppedStartLabel)
        // The observer is registered before stopCharging is requested and is bound to this
        // activity's lifecycle, so it stops receiving updates when the activity is destroyed.
        viewModel.sessionState.observe(this) {
            showSessionSummary(it)
        }
        viewModel.stopCharging()

        showStoppedState()

        // Uses the platform's OK string, replacing the started label used in the other branch.
        binding.mainActionButton.textView.setText(android.R.string.ok)
    }

    private fun showSessionSummary(session: ChargingSession?) {
        // Tracked on every emission, including a null session, because it runs before the null
        // check.
        nuonAnalytics.trackScreen(AnalyticsScreen.CHARGING_SESSION_STOPPED)

        if (session == null) {
            return
        }
        // The status label is replaced only for credit card payments; for other payment types, or
        // a null payment type, it keeps its layout text.
        session.paymentType?.let { paymentType ->
            if (paymentType.isCreditCard()) {
                binding.textViewInfoStatus.setText(StringRes.stoppedStatusLabel)
            }
        }

        val startDate = session.startDate
        // A missing end date falls back to the current time. For example, a start of 10:00 with no
        // end, read at 10:45, shows 10:45 as the stop and a 45-minute duration.
        val endDate = session.endDate ?: Date()

        // A null start date clears the start text and leaves the duration text untouched.
        binding.textViewInfoStart.text = startDate?.formatDateOrToday(this)
        binding.textViewInfoStop.text = endDate.formatDateOrToday(this)
        startDate?.let {
            binding.sessionTimeTextView.text = DatePrinter.printDurationPretty(it, endDate)
        }
    }

    private fun showStoppedState() {
        // New params carry no RelativeLayout rules, so the holder is placed only by its full width
        // and a top margin of -60 dp, converted to pixels, which pulls it upward.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, dpToPx(-60f), 0, 0)
        binding.rightInfoHolderLinearLayout.layoutParams = params

        // Starts with the large circle shown and the small one gone; the listener below swaps them
        // once the first animation ends.
        binding.secondLargeCircleHolderImageView.visibility = View.VISIBLE
        binding.secondSmallCircleHolderImageView.visibility = View.GONE

        val anim = AnimationUtils.loadAnimation(this, StyleIds.secondaryStyle)
        anim.startOffset = 300
        // Keeps the final frame of the secondaryStyle animation on the fourth large circle after
        // it finishes.
        anim.fillAfter = true
        binding.fourthLargeCircleHolderImageView.startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // The large circle fades out and stays hidden through fillAfter, while the small
                // circle fades in and is made visible, both after 500 ms.
                val anim2 = AnimationUtils.loadAnimation(this@ChargingSessionSummaryActivity, android.R.anim.fade_out)
                anim2.fillAfter = true
                anim2.startOffset = 500
                binding.secondLargeCircleHolderImageView.startAnimation(anim2)

                val anim3 = AnimationUtils.loadAnimation(this@ChargingSessionSummaryActivity, android.R.anim.fade_in)
                anim3.startOffset = 500
                binding.secondSmallCircleHolderImageView.startAnimation(anim3)
                binding.secondSmallCircleHolderImageView.visibility = View.VISIBLE
            }
        })
    }
}
