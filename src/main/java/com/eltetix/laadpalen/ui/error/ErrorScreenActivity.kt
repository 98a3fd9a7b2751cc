/*
 * Shows a retry screen after registration fails and reports that failure to analytics. It wires
 * the retry button and snapshots the current network's capabilities. A lifecycle coroutine then
 * reads the stored device id and sends one registration-error event, whose fields depend on
 * whether a network was found. Retry restarts the app at the splash activity in a fresh task.
 */
package com.eltetix.laadpalen.ui.error

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import com.eltetix.laadpalen.databinding.ActivityErrorScreenBinding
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
class ErrorScreenActivity : Hilt_ErrorScreenActivity() {

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    @Inject
    lateinit var userRepository: TokenStore

    /**
     * The binding is built lazily without locking because only main-thread code here touches it,
     * and it must exist before setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityErrorScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setUpScreen()
    }

    private fun setUpScreen() {
        binding.retryButton.setOnClickListener {
            openSplashScreen(it)
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = connectivityManager.activeNetwork
        // This is null when there is no active network or its capabilities are unavailable; the
        // event then reports noInternetConnection as true.
        val caps = currentNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

        lifecycleScope.launch {
            // first() reads the current stored credentials once off the main thread. If the
            // activity is destroyed before this returns, the coroutine is cancelled and no event
            // is sent.
            val deviceIdSaved = withContext(Dispatchers.IO) { userRepository.credentialsFlow().first().deviceId }
            if (caps != null) {
                val vpnInUse = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                val isCellular = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                // The event sends both the tracker's own device id and the id saved in the token
                // store, alongside the VPN and cellular transport flags.
                nuonAnalytics.trackEvent(
                    AnalyticsEvent2.APPLICATION_REGISTRATION_ERROR, mapOf(
                        "apiVersion" to "12",
                        "noInternetConnection" to false.toString(),
                        "deviceId" to nuonAnalytics.deviceId,
                        "hasVpn" to vpnInUse.toString(),
                        "isCellular" to isCellular.toString(),
                        "deviceIdSaved" to deviceIdSaved
                    )
                )
            } else {
                nuonAnalytics.trackEvent(
                    AnalyticsEvent2.APPLICATION_REGISTRATION_ERROR, mapOf(
                        "apiVersion" to "12",
                        "noInternetConnection" to true.toString(),
                        "deviceId" to nuonAnalytics.deviceId,
                        "deviceIdSaved" to deviceIdSaved
                    )
                )
            }
        }
    }

    companion object {

        private fun ErrorScreenActivity.openSplashScreen(view: View) {
            val intent = createIntent(this, SplashActivity::class.java, emptyArray())
            // CLEAR_TASK with NEW_TASK removes every existing activity in the task, so pressing
            // back from the splash screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }
}
