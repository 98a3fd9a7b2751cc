/*
 * Shows the onboarding pager and hands the pager, the Lottie view and the page indicator to an
 * AnimationController that drives page changes. The bottom bar advances the controller and the
 * body view closes the screen, each logging an analytics event first. pageChangeListener
 * cross-fades two title buttons as the scroll offset moves from one page to the next. The
 * controller is created in onCreate and released in onDestroy, and the repository records that
 * onboarding was shown on each onCreate.
 */
package com.drarorio.app.onboarding.ui

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsEvent2 as AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.onboarding.AnimationController
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.PageChangeListener
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.drarorio.app.onboarding.R
import com.drarorio.app.onboarding.databinding.ActivityAppOnboardingBinding
import com.eltetix.laadpalen.storage.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class AppOnboardingActivity : Hilt_AppOnboardingActivity(R.layout.activity_app_onboarding) {

    val binding: ActivityAppOnboardingBinding by viewBinding(CreateMethod.BIND)

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var analytics: AnalyticsTracker

    private lateinit var pagerAdapter: OnboardingPagerAdapter
    private lateinit var animationController: AnimationController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pagerAdapter = OnboardingPagerAdapter(this, supportFragmentManager)
        binding.vpOnboarding.apply {
            adapter = pagerAdapter
            // Each page change scrolls over 1500 milliseconds.
            setScrollDuration(1500L)
        }
        animationController = AnimationController(
            this,
            pagerAdapter,
            binding.vpOnboarding,
            binding.lottieOnboarding,
            binding.layoutPagerIndicator
        )
        binding.bottomBar.setOnClickListener {
            analytics.trackEvent(AnalyticsEvent.CLICKED_APP_ONBOARDING_NEXT)
            animationController.advance()
        }
        binding.bodyView.setOnClickListener {
            analytics.trackEvent(AnalyticsEvent.CLICKED_APP_ONBOARDING_SKIP)
            finish()
        }
        // The secondary button starts out with the title of the page shown at creation.
        binding.secondaryButton.text = pagerAdapter.getPageTitle(binding.vpOnboarding.currentItem)
        // The animation starts only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            animationController.start()
        }
        // This runs on every onCreate, recreation included.
        userRepository.markAppOnboardingDisplayed()
    }

    fun setupGestureDetector() {
        val detector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                // A confirmed single tap, meaning one not followed by a second tap, logs an event
                // and advances the controller.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    analytics.trackEvent(AnalyticsEvent.CLICKED_APP_ONBOARDING_ANIMATION)
                    animationController.advance()
                    return false
                }
            }
        )
        // The detector only watches the events. The listener returns false, so the pager still
        // handles each touch and swiping keeps working.
        binding.vpOnboarding.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            false
        }
    }

    val pageChangeListener = object : PageChangeListener {
        // The cross-fade depends on positionOffset. Below 0.35 only the secondary button shows, at
        // full alpha. From 0.35 to 0.55 the secondary button fades out, and from 0.45 to 0.65 the
        // primary button fades in, so the two overlap between 0.45 and 0.55. For example, at 0.5
        // both alphas are 0.25, and at 0.6 the secondary button is gone and the primary is at
        // 0.75.
        override fun onPageScrolled(currentPosition: Int, nextPosition: Int, positionOffset: Float) {
            binding.secondaryButton.text = pagerAdapter.getPageTitle(currentPosition)
            binding.primaryButton.text = pagerAdapter.getPageTitle(nextPosition)

            if (positionOffset == 0f) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.alpha = 1f
                binding.primaryButton.visibility = View.GONE
            } else if (positionOffset < 0.05f) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.alpha = 1f
                binding.primaryButton.visibility = View.GONE
            } else if (positionOffset < 0.35f) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.alpha = 1f
                binding.primaryButton.visibility = View.GONE
            } else if (positionOffset < 0.45f) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.alpha = 1f - ((positionOffset - 0.35f) / 0.2f)
                binding.primaryButton.visibility = View.GONE
            } else if (positionOffset < 0.55f) {
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.alpha = 1f - ((positionOffset - 0.35f) / 0.2f)
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.alpha = (positionOffset - 0.45f) / 0.2f
            } else if (positionOffset < 0.65f) {
                binding.secondaryButton.visibility = View.GONE
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.alpha = (positionOffset - 0.45f) / 0.2f
            } else {
                // From 0.65 on, the primary button is fully shown, and the hidden secondary button
                // already holds the next page's title.
                binding.secondaryButton.text = pagerAdapter.getPageTitle(nextPosition)
                binding.secondaryButton.alpha = 1f
                binding.secondaryButton.visibility = View.GONE
                binding.primaryButton.visibility = View.VISIBLE
                binding.primaryButton.alpha = 1f
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animationController.release()
    }
}
