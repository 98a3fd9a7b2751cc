/*
 * Shows the terms text with two tappable links that open a legal page in a browser, and records
 * acceptance in AppConfig. The accept button sets the acceptance flag and then, in a lifecycle
 * coroutine, asks AuthViewModel for an auth config. An enabled config stores the approved-version
 * value, closes the screen and starts authentication. A disabled config opens the login screen for
 * a result, and a null config does nothing more. A successful login result and a tap on the title
 * both go through acceptAndContinue, which stores the same values and opens the dashboard.
 */
package com.eltetix.laadpalen.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.drarorio.domain.enums.ActivityRequestCode
import com.eltetix.laadpalen.databinding.ActivitySplashTermsAndConditionsBinding
import ui.setVisibleOrInvisible as setVisible
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.AppNavigation
import app.core.StringRes
import app.config.AppConfig
import app.auth2.AuthViewModel

class TermsAndConditionsActivity : Hilt_TermsAndConditionsActivity() {

    @Inject
    lateinit var viewModel: AuthViewModel

    @Inject
    lateinit var appNavigation: AppNavigation

    @Inject
    lateinit var config: AppConfig

    /**
     * Inflated on first access in onCreate, with no synchronisation, so it must only be read from
     * the UI thread.
     */
    private val binding: ActivitySplashTermsAndConditionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashTermsAndConditionsBinding.inflate(layoutInflater)
    }
    private lateinit var btnLogin: Button
    private lateinit var tvTermsExplanation: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        btnLogin = binding.acceptButton
        tvTermsExplanation = binding.terms

        setupTermsText(tvTermsExplanation)

        btnLogin.setOnClickListener {
            // The flag is written before the fetch, so it stays set even if no config comes back
            // or login is abandoned.
            config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true)
            // lifecycleScope cancels the fetch if the activity is destroyed while it is still
            // running.
            lifecycleScope.launch {
                val authConfig = viewModel.fetchAuthConfig()
                // A null config ends the click here and the user stays on this screen.
                authConfig?.apply {
                    if (authConfig.isEnabled()) {
                        config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true)
                        config.putLong(
                            AppConfig.ConfigKey.TERMS_AND_CONDITIONS_APPROVED_APP_VERSION,
                            40505156L
                        )
                        finish()
                        viewModel.authenticationManager.startAuthentication(authConfig)
                    } else {
                        // The LOGIN ordinal is the request code that onActivityResult checks to
                        // continue after login.
                        appNavigation.navigate(
                            this@TermsAndConditionsActivity,
                            AppNavigation.Destination.LOGIN_WITH_MYINCHARGE,
                            ActivityRequestCode.LOGIN.ordinal
                        )
                    }
                }
            }
        }

        binding.titleText.setOnClickListener {
            acceptAndContinue()
        }

        // The observer is bound to this activity's lifecycle, so it stops updating the progress
        // bar once the activity is destroyed.
        viewModel.loading.observe(this) {
            binding.pbLoading.setVisible(it)
        }

        // The underline covers the whole title, from index 0 to its length.
        val spannable = SpannableString(binding.titleText.text)
        spannable.setSpan(UnderlineSpan(), 0, binding.titleText.text.length, 0)
        binding.titleText.text = spannable
    }

    /**
     * Builds "prefix + primary + space + conjunction + space + secondary". Each link span is set
     * right after its text is appended, as the current length minus the link length. For example,
     * a 10-character prefix and a 5-character primary link give a span from 10 to 15.
     */
    private fun setupTermsText(view: TextView) {
        val termsText = SpannableStringBuilder(getString(StringRes.terms_explanation_prefix))
        termsText.append(getString(StringRes.terms_link_primary))
        termsText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.chargeportal.example/legal")))
            }
        }, termsText.length - getString(StringRes.terms_link_primary).length, termsText.length, 0)
        termsText.append(" ")
        termsText.append(getString(StringRes.terms_link_conjunction))
        termsText.append(" ")
        termsText.append(getString(StringRes.terms_link_secondary))
        termsText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.chargeportal.example/legal")))
            }
        }, termsText.length - getString(StringRes.terms_link_secondary).length, termsText.length, 0)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(termsText, TextView.BufferType.SPANNABLE)
    }

    /**
     * Reached from the title tap and from a successful login result.
     */
    private fun acceptAndContinue() {
        config.setFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED, true)
        config.putLong(
            AppConfig.ConfigKey.TERMS_AND_CONDITIONS_APPROVED_APP_VERSION,
            40505156L
        )
        DashboardActivity.LAUNCHER.launch(this)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled logins and other request codes leave the user on this screen.
        if (requestCode == ActivityRequestCode.LOGIN.ordinal && resultCode == Activity.RESULT_OK) {
            acceptAndContinue()
        }
    }

    override fun onBackPressed() {
        // Back handling is left entirely to AppNavigation.
        appNavigation.onBackPressed(this)
    }
}
