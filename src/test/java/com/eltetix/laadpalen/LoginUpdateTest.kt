package com.eltetix.laadpalen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.config.AppConfig
import app.ui.fragment.UpdateDialogFragment
import backend.BackendServer
import com.eltetix.laadpalen.OnboardingTermsTest.Companion.open
import com.eltetix.laadpalen.ui.activity.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Login through the sign-in stand-in, and the update gate, against a backend one version ahead. */
@RunWith(RobolectricTestRunner::class)
class LoginUpdateTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            val data = File.createTempFile("backend-data", ".json")
            data.writeText(File("stubs/backend/backend-data.json").readText()
                .replace("\"androidCurrent\": ${BuildConfig.VERSION_CODE}", "\"androidCurrent\": ${BuildConfig.VERSION_CODE + 1}"))
            server = BackendServer.start(0, data.path)
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty("api.baseUrl")
            server.stop()
        }
    }

    private val config get() = AppConfig(RuntimeEnvironment.getApplication())

    @Test
    fun loginThroughTheSignInLeavesTheDeviceLoggedIn() {
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        val terms = open<Activity>(AppMain.nextScreen(AppMain.launch(), 10_000))
        terms.findViewById<View>(R.id.terms_accept_button)!!.performClick()
        val browser = AppMain.nextScreen(terms, 10_000)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The user signs in (a seed account) in the browser, which the stand-in sends back to the app's login address.
        val signIn = URL("${browser.dataString}&username=test.user%40example.com&password=test-password-1").openConnection() as HttpURLConnection
        signIn.instanceFollowRedirects = false
        val redirect = Uri.parse(signIn.getHeaderField("Location"))
        assertEquals("com.eltetix.laadpalen://login", "${redirect.scheme}://${redirect.host}")
        // The browser hands the address to the screen whose filter takes it, the Dashboard, which exchanges the code.
        val back = Intent(Intent.ACTION_VIEW, redirect)
        open<Activity>(back.setClassName(terms, terms.packageManager.resolveActivity(back, 0)!!.activityInfo.name))
        val loggedIn = System.currentTimeMillis() + 10_000
        while (!(server.state().device(config.getString(AppConfig.StringKey.DEVICE_ID)).isLoggedIn && config.getFlag(AppConfig.FlagKey.SESSION_ACTIVE)) && System.currentTimeMillis() < loggedIn) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertTrue(server.state().device(config.getString(AppConfig.StringKey.DEVICE_ID)).isLoggedIn)
        assertTrue(config.getFlag(AppConfig.FlagKey.SESSION_ACTIVE))
        // After the login the app fetches the account's payment methods (the seed account's charge card).
        val end = System.currentTimeMillis() + 10_000
        while (!config.getString(AppConfig.StringKey.PAYMENT_METHODS).contains("CARD-0001") && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
        assertTrue(config.getString(AppConfig.StringKey.PAYMENT_METHODS).contains("CARD-0001"))
    }

    @Test
    fun anOutdatedAppShowsTheUpdateDialogWhichCanBeSkipped() {
        config.setFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED, true)
        config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true)
        AppMain.nextScreen(AppMain.launch(), 10_000)
        // Registered now, a second start checks the version.
        val splash = AppMain.launch() as SplashActivity
        val end = System.currentTimeMillis() + 10_000
        while (splash.supportFragmentManager.findFragmentByTag("updateDialogFragment") == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val dialog = splash.supportFragmentManager.findFragmentByTag("updateDialogFragment") as UpdateDialogFragment
        assertEquals(splash.getString(R.string.update_optional), dialog.binding.textView1.text.toString())
        dialog.binding.button.performClick()
        assertEquals("com.eltetix.laadpalen.ui.activity.DashboardActivity", shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
