package com.eltetix.laadpalen

import android.app.Activity
import android.content.Intent
import android.view.View
import app.config.AppConfig
import com.drarorio.app.onboarding.ui.AppOnboardingActivity
import com.eltetix.laadpalen.whatsnew.ActivityWhatsNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The first screens of a first start: onboarding, the terms, and what's new. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTermsTest : BackendStandInTest() {

    companion object {
        /** The screen the intent names, started and resumed. */
        fun <T : Activity> open(intent: Intent?): T =
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()
    }

    private val config get() = AppConfig(RuntimeEnvironment.getApplication())

    @Test
    fun onboardingMovesOnWithNextAndIsMarkedShown() {
        val onboarding = open<AppOnboardingActivity>(AppMain.nextScreen(AppMain.launch(), 10_000))
        onboarding.binding.bottomBar.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(1, onboarding.binding.vpOnboarding.currentItem)
        onboarding.binding.bodyView.performClick()
        assertTrue(onboarding.isFinishing)
        assertTrue(config.getFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED))
    }

    @Test
    fun acceptedTermsAreStoredAndTheDashboardOpens() {
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        val terms = open<Activity>(AppMain.nextScreen(AppMain.launch(), 10_000))
        terms.findViewById<View>(R.id.title_text)!!.performClick()
        assertTrue(config.getFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED))
        assertEquals(40505156L, config.getLong(AppConfig.ConfigKey.TERMS_AND_CONDITIONS_APPROVED_APP_VERSION))
        assertEquals("com.eltetix.laadpalen.ui.activity.DashboardActivity", shadowOf(terms).nextStartedActivity.component!!.className)
    }

    @Test
    fun whatsNewEndsAfterItsFourSlidesAndIsMarkedSeen() {
        val whatsNew = Robolectric.setupActivity(ActivityWhatsNew::class.java)
        repeat(4) {
            whatsNew.findViewById<View>(R.id.layout_second)!!.performClick()
            ShadowLooper.idleMainLooper()
        }
        assertTrue(whatsNew.isFinishing)
        assertEquals(1L, config.getLong(AppConfig.ConfigKey.FEATURE_ONBOARDING_VERSION))
    }
}
