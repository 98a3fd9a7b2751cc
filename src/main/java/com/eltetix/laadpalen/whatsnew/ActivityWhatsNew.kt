package com.eltetix.laadpalen.whatsnew

import analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.ActivityWhatsNewBinding
import app.config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import extensions.setVisible
import javax.inject.Inject
import whatsnew.EmptyAnalyticsParams
import whatsnew.WhatsNewPagerAdapter

@AndroidEntryPoint
class ActivityWhatsNew : Hilt_ActivityWhatsNew(R.layout.activity_whats_new) {

    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var config: AppConfig

    /**
     * NONE is used because binding is only touched from activity callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWhatsNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewPager.adapter = WhatsNewPagerAdapter(this)
        binding.pagerIndicator.attachToPager(binding.viewPager)
        binding.secondPanel.setOnClickListener { onNextClick(it) }
        binding.firstPanel.setOnClickListener { onBackClick(it) }
        // Labels and arrows refresh only from this callback. Both swipes and panel clicks that
        // change currentItem go through it.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateNavigation(position)
            }
        })
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNextClick(view: View) {
        // Position 3 is treated as the last slide here and in updateNavigation. Change these
        // literals together if the page count changes.
        if (binding.viewPager.currentItem < 3) {
            goToNextSlide()
        } else {
            closeFinished()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        // On the first slide, the back panel acts as skip and closes the screen.
        if (binding.viewPager.currentItem == 0) {
            closeSkipped()
        } else {
            goToPreviousSlide()
        }
    }

    private fun updateNavigation(position: Int) {
        binding.ivBack.setVisible(position > 0)
        binding.ivNext.setVisible(position < 3)
        binding.descriptionText.setText(if (position == 3) R.string.whats_new_finish else R.string.whats_new_next)
        binding.titleText.setText(if (position == 0) R.string.whats_new_skip else R.string.whats_new_previous)
    }

    private fun closeFinished() {
        // Tracking runs before finish() so the event is sent for this screen before it closes.
        analytics.trackEvent(AnalyticsEvent.USER_ACTION_WHATS_NEW_CLOSE_FINISHED, EmptyAnalyticsParams.empty())
        markOnboardingSeen()
        finish()
    }

    private fun goToNextSlide() {
        analytics.trackEvent(AnalyticsEvent.USER_ACTION_WHATS_NEW_NEXT_SLIDE, EmptyAnalyticsParams.empty())
        binding.viewPager.currentItem += 1
    }

    private fun goToPreviousSlide() {
        analytics.trackEvent(AnalyticsEvent.USER_ACTION_WHATS_NEW_PREVIOUS_SLIDE, EmptyAnalyticsParams.empty())
        binding.viewPager.currentItem -= 1
    }

    /**
     * Finishing and skipping both store version 1, so either way counts as seen.
     */
    private fun markOnboardingSeen() {
        config.set(AppConfig.ConfigKey.FEATURE_ONBOARDING_VERSION, 1L)
    }

    private fun closeSkipped() {
        analytics.trackEvent(AnalyticsEvent.USER_ACTION_WHATS_NEW_CLOSE_SKIPPED, EmptyAnalyticsParams.empty())
        markOnboardingSeen()
        finish()
    }
}
