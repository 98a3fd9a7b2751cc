/*
 * Shows a web page whose address arrives in the URL_EXTRA string extra, and closes itself once the
 * user has gone past the forgot-password page. The first WebViewClient only watches for a finished
 * load whose URL contains "/forgot-password". Two seconds after that, setupWebViewClient swaps in
 * a second client. That client treats the next finished load as completion: it shows a toast,
 * records an analytics event and finishes the activity.
 */
package com.eltetix.laadpalen.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.core.StringRes
import com.eltetix.laadpalen.databinding.ActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForgotPasswordWebActivity : Hilt_ForgotPasswordWebActivity() {

    companion object {
        /** Opens this page on the provider's forgot-password address. */
        fun start(activity: android.app.Activity, url: String) =
            activity.startActivity(android.content.Intent(activity, ForgotPasswordWebActivity::class.java).putExtra("URL_EXTRA", url))
    }

    /**
     * Used only by the client installed in setupWebViewClient.
     */
    @Inject lateinit var analytics:AnalyticsTracker

    /**
     * Unsynchronized lazy; in this class it is read only on the main thread, from onCreate,
     * WebView callbacks and the main-looper handler.
     */
    val binding by lazy( mode = LazyThreadSafetyMode.NONE) {
        ActivityWebBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Enable JavaScript
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        // Passing true also clears disk-cached files, so the page is fetched fresh.
        binding.webView.clearCache(true)

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Once the forgot-password page is shown, wait before watching for the next page load
                if (url.contains("/forgot-password")) {
                    // Each finished forgot-password load posts its own swap, so repeated loads
                    // within two seconds just replace the client again. Loads finishing before the
                    // swap are ignored.
                    Handler(Looper.getMainLooper()).postDelayed({
                        setupWebViewClient()
                    }, 2000)


                }
            }
        }

        // If the extra is missing, nothing is loaded and the screen stays open and blank.
        val urlExtra = intent.getStringExtra("URL_EXTRA")
        if(urlExtra != null){
            binding.webView.loadUrl(urlExtra)
        }
    }

    fun setupWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            // After the swap, any finished page load counts as done, whatever its URL.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // Notify the user
                Toast.makeText(applicationContext, StringRes.forgotPasswordDone, Toast.LENGTH_LONG).show()
                analytics.trackEvent(AnalyticsEvent2.USED_FORGOT_PASSWORD)

                // Close the screen
                finish()
            }
        }
    }

}
