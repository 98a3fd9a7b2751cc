/*
 * Screen with a retry button that restarts the splash screen in a fresh task and a button that
 * opens the system data usage settings. On creation it also sends one analytics event with the
 * network state at that moment, the stored device id and whether an xToken is stored. The event is
 * sent from the lifecycle scope after the credentials read finishes, so it is not sent if the
 * activity is destroyed first.
 */
package com.eltetix.laadpalen.nointernet

import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.eltetix.laadpalen.databinding.ActivityNoInternetConnectionBinding
import com.eltetix.laadpalen.ui.activity.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.session.TokenStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.extensions3.createIntent

@AndroidEntryPoint
class NoInternetActivity : Hilt_NoInternetActivity() {

    /**
     * NONE is enough because the binding is used only on the main thread, in onCreate and in the
     * click listeners.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNoInternetConnectionBinding.inflate(layoutInflater) }
    
    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker
    
    @Inject
    lateinit var userRepository: TokenStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Also wires both buttons, so it must run after setContentView has attached the binding.
        reportNetworkStatus()

    }

    private fun reportNetworkStatus() {
        binding.button.setOnClickListener {
            openSplashScreen()
        }

        binding.buttonSettings.setOnClickListener {
            openDataSettings()
        }

        // The network and its capabilities are taken once, before the coroutine starts, so the
        // event describes the state at creation, not when it is sent.
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        
        // The first credentials value is read off the main thread. For xToken, only whether it is
        // present is sent, not the token itself.
        lifecycleScope.launch {
            val credentials = withContext(Dispatchers.IO) { userRepository.credentialsFlow().first() }
            // With no active network or no capabilities, the event leaves out hasVpn and
            // isCellular, because there are no capabilities to read them from.
            if (activeNetwork == null || networkCapabilities == null) {
                nuonAnalytics.trackEvent(
                    AnalyticsEvent2.APPLICATION_REGISTRATION_FAILED,
                    mapOf(
                        "apiVersion" to "12",
                        "noInternetConnection" to "false",
                        "deviceId" to nuonAnalytics.deviceId,
                        "deviceIdSaved" to credentials.deviceId,
                        "xToken" to credentials.xToken.isNullOrEmpty().not().toString(),
                    )
                )
                // Returning here stops the second event from also being sent, and lets
                // networkCapabilities be treated as non-null below.
                return@launch
            }

            nuonAnalytics.trackEvent(
                AnalyticsEvent2.APPLICATION_REGISTRATION_FAILED,
                mapOf(
                    "apiVersion" to "12",
                    "noInternetConnection" to "true",
                    "deviceId" to nuonAnalytics.deviceId,
                    "hasVpn" to networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN).toString(),
                    "isCellular" to networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR).toString(),
                    "deviceIdSaved" to credentials.deviceId,
                    "xToken" to credentials.xToken.isNullOrEmpty().not().toString(),
                )
            )
        }
    }

    private fun openDataSettings() = startActivity(Intent("android.settings.DATA_USAGE_SETTINGS"))

    private fun openSplashScreen() {
        val intent = createIntent(this, SplashActivity::class.java, emptyArray())
        // Clearing the task ends this screen, so pressing back from the splash screen does not
        // return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
