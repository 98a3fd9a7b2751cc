/*
 * Loads the URL passed in the intent extra into a WebView, with JavaScript and DOM storage enabled
 * and the cache cleared. Only the first page and redirects render in the view. Every other
 * navigation is handed to an external app through ACTION_VIEW. If the extra is missing, nothing is
 * loaded.
 */
package com.eltetix.laadpalen.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.eltetix.laadpalen.android.LocaliseActivity
import com.eltetix.laadpalen.databinding.ActivityWebViewBinding

class WebViewActivity : LocaliseActivity() {
    private val binding: ActivityWebViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Callers put the URL string under this key.
         */
        const val WEBVIEW_URL_KEY_BUNDLE_KEY = "WEBVIEW_URL_KEY_BUNDLE_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // When the extra is absent, the web view stays blank.
        intent.getStringExtra(WEBVIEW_URL_KEY_BUNDLE_KEY)?.let { url ->
            loadUrl(url)
        }
    }

    private fun loadUrl(url : String) {
        // Configuration runs first so the client and settings apply to the very first load.
        configureWebView()
        binding.webView.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Non-redirect navigations are handed off to an external app
                return if (!request.isRedirect) {
                    // Returning true after starting the intent cancels the load inside the
                    // WebView.
                    val serviceIntent = Intent(Intent.ACTION_VIEW, request.url)
                    serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(serviceIntent)
                    true
                } else {
                    // Redirects fall through to the default handling, which lets the WebView
                    // follow them in place.
                    super.shouldOverrideUrlLoading(view, request)
                }

            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Passing true also deletes disk cache files, so each opening fetches the page fresh.
        binding.webView.clearCache(true)
        binding.webView.webChromeClient = WebChromeClient()
    }
}
