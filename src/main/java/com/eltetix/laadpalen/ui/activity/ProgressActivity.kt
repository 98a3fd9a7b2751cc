/*
 * Shows a blocking progress popup as its own activity, driven by static state in the companion.
 * show() sets a process-wide showing flag and starts the activity with extras for spinner
 * visibility and status-bar style. The created instance registers itself in currentInstance so
 * that dismiss() can clear the flag and finish it. Because the flag is set before the activity
 * exists, onCreate checks it again in case dismiss() ran first. Back presses are ignored and
 * transition animations are suppressed.
 */
package com.eltetix.laadpalen.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.eltetix.laadpalen.databinding.ActivityProgressBinding
import app.extensions3.isLightStatusBarOff
import app.extensions3.setLightStatusBar
import androidx.core.content.ContextCompat

/**
 * This activity exists to show a progress popup.
 */
class ProgressActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These three window calls let the window draw a transparent status bar over the popup.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // The caller's isLightStatusBarOff result is passed through; a missing extra defaults to
        // false.
        setLightStatusBar(intent.getBooleanExtra(
            BUNDLE_KEY_LIGHT_STATUS_BAR, false))

        setContentView(binding.root)

        //Progress is no longer showing
        if (!isShowing) {
            // Covers a dismiss() that ran before this instance existed: finish() could not reach
            // it then because currentInstance was still null.
            finish()
        }

        if (intent.getBooleanExtra(BUNDLE_KEY_PROGRESS_BAR_VISIBLE, true)) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

        currentInstance = this
    }

    override fun onDestroy() {
        super.onDestroy()

        // A newer popup may already have registered itself before this one's onDestroy, so only
        // this instance's own registration is cleared.
        if (currentInstance === this) {
            currentInstance = null
        }
    }

    override fun onPause() {
        super.onPause()

        // Disables the activity transition animation
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // back button is disabled
    }

    /**
     * NONE is used because it is only touched on the main thread, from lifecycle callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProgressBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        private var progressShowing = false
        private var currentInstance: ProgressActivity? = null
        private const val BUNDLE_KEY_PROGRESS_BAR_VISIBLE = "PROGRESS_BAR_VISIBLE"
        private const val BUNDLE_KEY_LIGHT_STATUS_BAR = "LIGHT_STATUS_BAR"

        val instance: ProgressActivity?
            get() = currentInstance

        /** The popup's controls (show, dismiss) as the screens call them. */
        val controller: Companion get() = this

        fun hide() = dismiss()

        fun setShowing(showing: Boolean) {
            progressShowing = showing
        }

        val isShowing: Boolean
            get() = progressShowing

        fun show(activity: Activity, showProgressBar: Boolean = true) {
            // Repeated calls while showing return early, so at most one popup is started until
            // dismiss() resets the flag.
            if (isShowing) {
                return
            }

            setShowing(true)

            val newActivity = Intent(activity, ProgressActivity::class.java)
            newActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            newActivity.putExtra(
                BUNDLE_KEY_PROGRESS_BAR_VISIBLE,
                showProgressBar
            )
            newActivity.putExtra(
                BUNDLE_KEY_LIGHT_STATUS_BAR,
                activity.isLightStatusBarOff()
            )
            activity.startActivity(newActivity)
        }

        fun dismiss() {
            // The flag is cleared before finishing, so an instance that is still starting sees it
            // in onCreate and closes itself.
            setShowing(false)
            instance?.finish()
        }
    }
}
