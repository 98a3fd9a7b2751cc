package com.eltetix.laadpalen.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity
import com.eltetix.laadpalen.databinding.ActivityConfirmationBinding

/**
 * A bottom sheet that shows a message and yes/no options.
 */
class ConfirmationActivity : AppBottomSheetActivity<ActivityConfirmationBinding>() {

    /**
     * Static, so the listener outlives any one sheet instance. Callers set it before starting the
     * activity, and onDestroy clears it once finishing so a later sheet never fires a stale action.
     */
    companion object {
        /**
         * Listener to trigger when doing something after confirmation. Other extras are passed
         * using the intent. Cleared when the activity finishes.
         */
        @JvmField
        var positiveClickListener: View.OnClickListener? = null
    }

    fun onPositiveClicked(view: View) {
        // Runs before the sheet collapses. With no listener set, confirming only closes the sheet.
        positiveClickListener?.onClick(view)
        collapseOrClose()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onNegativeClicked(view: View) {
        collapseOrClose()
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean
    ) = ActivityConfirmationBinding.inflate(layoutInflater, viewGroup, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any extra that is missing keeps the layout's default text.
        intent.getStringExtra("TITLE")?.let { binding.titleText.text = it }
        intent.getStringExtra("MESSAGE")?.let { binding.messageText.text = it }
        intent.getStringExtra("POSITIVE_LABEL")?.let { binding.confirmButton.setText(it) }

        binding.confirmButton.setOnClickListener(::onPositiveClicked)
        binding.cancelButton.setOnClickListener(::onNegativeClicked)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) positiveClickListener = null
    }
}
