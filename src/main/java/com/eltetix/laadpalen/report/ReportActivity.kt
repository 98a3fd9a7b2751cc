/*
 * Lets the user report an issue with one charging point, identified by a UUID that the caller
 * passes through createIntent. Tapping the footer text opens a reason popup. Picking a reason
 * reveals the detail step, makes the description required or optional, and re-checks whether
 * sending is allowed. An optional photo comes from the camera, after a permission check, or from
 * the gallery; onActivityResult decodes it into the bitmap that is sent with the report. The send
 * and back buttons pick the next step by comparing the send button's label with string resources,
 * so that label is shared state.
 */
package com.eltetix.laadpalen.report

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.charging.ChargingSelectionViewModel
import androidx.core.content.ContextCompat
import app.core.ColorIds
import app.core.DrawableRes
import app.core.LayoutIds2
import app.core.StringRes
import app.extensions3.fadeOut
import app.extensions3.makeGone as hide
import app.extensions3.hideKeyboard
import app.extensions3.setThrottledClickListener as setOnDebouncedClickListener
import app.extensions3.makeVisible as show
import app.map.camera.ReportReason
import app.ui.ImageUtils
import app.ui.adapter.StationListAdapter
import com.drarorio.domain.enums.ActivityRequestCode
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.eltetix.laadpalen.databinding.ActivityReportV2Binding
import com.eltetix.laadpalen.ui.activity.ProgressActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity<ActivityReportV2Binding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base class finishes its setup before the orientation
        // is locked to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @Inject
    lateinit var chargingLocationPointController: ChargingSelectionViewModel

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    /**
     * Set together with photo when a camera or gallery result arrives, and cleared together with
     * it in clearPhoto.
     */
    private var photoUri: Uri? = null
    /**
     * Downscaled image sent with the report; whether it is null also decides which options the
     * attach dialog offers.
     */
    private var photo: Bitmap? = null
    /**
     * Built on the first footer tap and reused for every later tap.
     */
    private var reasonPopup: PopupWindow? = null
    /**
     * Null until a reason is picked; it decides whether the description is required, and it is
     * sent by name, or as an empty string when unset.
     */
    private var selectedReason: ReportReason? = null
    private val reasonAdapter by lazy { StationListAdapter(this) { dismissReasonPopup() } }
    /**
     * Read lazily from the launching intent; it can be null because createIntent accepts a null
     * UUID, and then a send only shows the error toast.
     */
    private val pointUuid by lazy {
        intent.getStringExtra(POINT_UUID_BUNDLE_KEY)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean) =
        ActivityReportV2Binding.inflate(layoutInflater, viewGroup, attachToParent)

    override fun onContentReady(savedInstanceState: Bundle?) {
        super.onContentReady(savedInstanceState)
        binding.btnSend.setOnDebouncedClickListener { submitReport() }
        binding.btnBack.setOnClickListener {
            // The send button's label marks the current step: while it reads report_send, back
            // returns to the reason step; otherwise back hides the summary and relabels the button
            // report_next.
            if (binding.btnSend.text == getText(StringRes.report_send)) {
                applyEnabledStyle()
            } else {
                showErrorState()
            }
        }
        binding.footerText.setOnClickListener { anchor -> dismissAndRecreatePopup(anchor) }
        binding.issueDetails.attachButton.setOnClickListener {
            // Choices are matched by their displayed label, and any choice other than camera or
            // gallery clears the loaded photo.
            val options = ImageUtils.getImageSourceOptions(this, photo != null)
            AlertDialog.Builder(this).setItems(options) { _, which ->
                when (options[which].toString()) {
                    getString(StringRes.cameraOption) -> requestCameraPermission()
                    getString(StringRes.galleryOption) -> ImageUtils.openGalleryPicker(this)
                    else -> clearPhoto()
                }
            }.show()
            hideKeyboard()
        }
        binding.thankYou.closeButton.setOnClickListener { finish() }
        // Each keystroke re-checks the send button, and only an OTHER reason makes the text
        // matter.
        binding.issueDetails.etDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSendButtonState()
            }
        })
    }

    /**
     * These two extensions set the description field's hint to the optional or the required
     * wording.
     */
    private fun TextInputLayout.setOptionalHint() {
        hint = SpannedString(SpannableStringBuilder().apply {
            append(context.getString(StringRes.description_hint_optional))
        })
    }

    private fun TextInputLayout.setRequiredHint() {
        hint = SpannedString(SpannableStringBuilder().apply {
            append(context.getString(StringRes.description_hint_required))
        })
    }

    private fun dismissReasonPopup() {
        reasonPopup?.dismiss()
    }

    /**
     * Shows the reason list over the footer text. A y offset of minus the anchor's height moves
     * the popup up by that height: with a 48 px footer the offset is -48, so the list's top lines
     * up with the footer's top, not its bottom. The popup is built lazily, sized to
     * vReasonUnderline.
     */
    private fun dismissAndRecreatePopup(anchor: View) {
        reasonPopup?.dismiss()

        if (reasonPopup == null) {
            createReasonPopup(anchor = binding.vReasonUnderline)
        }
        reasonPopup?.showAsDropDown(anchor, 0, -anchor.height)
    }

    /**
     * Starts the camera only when the permission is granted; when a rationale would be due, the
     * request simply continues without showing one.
     */
    private fun requestCameraPermission() {
        Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        ImageUtils.startCamera(this@ReportActivity)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Clears the image view before recycling, so the view is not left holding a recycled bitmap.
     */
    private fun clearPhoto() {
        binding.issueDetails.photoView.setImageBitmap(null)
        photo?.recycle()
        photo = null
        photoUri = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so any existing photo stays. Request codes are
        // compared with enum ordinals, so the launching calls must use those ordinals.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            ActivityRequestCode.CAPTURE_PHOTO.ordinal -> {
                // The image location comes from ImageUtils, not from the result intent, and
                // nothing happens if it returns null.
                ImageUtils.getCameraImageUri(this)?.let {
                    photoUri = it
                    loadPhoto(it)
                }
            }

            ActivityRequestCode.CHOOSE_IMAGE_FROM_GALLERY.ordinal -> {
                data?.data?.let {
                    photoUri = it
                    loadPhoto(it)
                }
            }
        }
    }

    private fun loadPhoto(uri: Uri) {
        // Decodes with 500 and 500 as the requested size and replaces the previous bitmap
        // reference.
        photo = ImageUtils.decodeScaledBitmap(this, uri, 500, 500)
        binding.issueDetails.photoView.setImageBitmap(photo)
    }

    private fun submitReport() {
        val description = binding.issueDetails.ilDescription.editText?.text?.trim().toString()
        binding.summary.content.disable()

        // While the label reads report_next, this tap only shows the summary and switches the
        // label to report_send; the following tap sends the report.
        if (binding.btnSend.text == getText(StringRes.report_next)) {
            showSentState()
            return
        }

        pointUuid?.let { pointUuid ->
            ProgressActivity.controller.show(this)
            // The request runs on the IO scheduler and its callbacks on the main thread, so they
            // may touch views. The progress screen is dismissed on both success and error, and the
            // analytics event is recorded only on success.
            chargingLocationPointController.reportIssue(
                chargingPointUUID = pointUuid,
                message = description,
                bitmap = photo,
                reason = selectedReason?.name.orEmpty()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onComplete = {
                    ProgressActivity.controller.dismiss()
                    showSuccessLayout()
                    nuonAnalytics.trackEvent(AnalyticsEvent2.SENT_REPORT)
                },
                onError = {
                    ProgressActivity.controller.dismiss()
                    Toast.makeText(this, getString(StringRes.report_error), Toast.LENGTH_SHORT).show()
                },
            )
        } ?: run {
            // Reached when the activity was started without a point UUID.
            Toast.makeText(this, getString(StringRes.report_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns to the reason step: it hides the buttons and the detail form, shows the step-one
     * belt and tints the second indicator inactive. SRC_IN keeps the background's shape and
     * replaces its colour.
     */
    private fun applyEnabledStyle() {
        binding.btnSend.hide()
        binding.btnBack.hide()
        binding.issueDetails.root.hide()
        binding.vBelt.background = ContextCompat.getDrawable(this, DrawableRes.belt_step_one)
        binding.indicator2.setTextColor(ContextCompat.getColor(this, ColorIds.indicator_text_inactive))
        binding.indicator2.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, ColorIds.indicator_background_inactive), PorterDuff.Mode.SRC_IN
            )
        )
    }

    /**
     * Counterpart of applyEnabledStyle, run after a reason is picked: it shows the detail step,
     * marks the second indicator active and resets the label, so the next tap sends.
     */
    private fun resetSendStyle() {
        binding.btnSend.show()
        binding.btnBack.show()
        binding.issueDetails.root.show()
        binding.vBelt.background = ContextCompat.getDrawable(this, DrawableRes.belt_step_two)
        binding.indicator2.setTextColor(ContextCompat.getColor(this, ColorIds.indicator_text_active))
        binding.indicator2.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, ColorIds.indicator_background_active), PorterDuff.Mode.SRC_IN
            )
        )

        binding.btnSend.setText(StringRes.report_send)
    }

    /**
     * Hides the summary and sets the label to report_next, so the next send tap shows the summary
     * instead of sending.
     */
    private fun showErrorState() {
        binding.summary.root.hide()
        binding.btnSend.setText(StringRes.report_next)
    }

    /**
     * Shows the summary and sets the label to report_send, so the following tap submits.
     */
    private fun showSentState() {
        binding.summary.root.show()
        binding.btnSend.setText(StringRes.report_send)
    }

    /**
     * Swaps the form for the thank-you layout and fades out the header, buttons and step
     * indicators.
     */
    private fun showSuccessLayout() {
        binding.issueDetails.root.hide()

        binding.thankYou.root.show()

        binding.tvTitle.fadeOut()
        binding.tvDescription.fadeOut()
        binding.btnSend.fadeOut()
        binding.btnBack.fadeOut()
        binding.vBelt.fadeOut()
        binding.indicator1.fadeOut()
        binding.indicator2.fadeOut()
    }

    /**
     * Enabled for every reason except OTHER, and while no reason is chosen. With OTHER, only a
     * non-blank description enables it: "  " trims to "" and disables the button.
     */
    private fun updateSendButtonState() {
        binding.btnSend.isEnabled = if (selectedReason == ReportReason.OTHER) {
            binding.issueDetails.ilDescription.editText?.text?.trim().toString().isNotEmpty()

        } else {
            true
        }
    }

    private fun createReasonPopup(anchor: View) {
        // Width is taken from the anchor when the popup is first built; the height wraps the list.
        val popup = PopupWindow(anchor.width, ViewGroup.LayoutParams.WRAP_CONTENT)

        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, DrawableRes.popup_background))
        // Outside touches dismiss the popup, and animationStyle 0 shows and hides it without
        // animation.
        popup.isOutsideTouchable = true
        popup.animationStyle = 0

        val listView = layoutInflater.inflate(LayoutIds2.report_reason_list, null, false) as ListView
        listView.adapter = reasonAdapter
        listView.setOnItemClickListener { _, _, position, _ ->
            selectedReason = reasonAdapter.getItem(position)
            selectedReason?.let { binding.footerText.setText(it.label) }
            dismissReasonPopup()
            resetSendStyle()
            updateSendButtonState()

            if (selectedReason == ReportReason.OTHER) {
                binding.issueDetails.ilDescription.setRequiredHint()
            } else {
                binding.issueDetails.ilDescription.setOptionalHint()
            }
        }

        popup.contentView = listView
        reasonPopup = popup
    }

    companion object {
        /**
         * Key shared by createIntent, which writes the UUID, and pointUuid, which reads it.
         */
        private const val POINT_UUID_BUNDLE_KEY = "POINT_UUID_BUNDLE_KEY"

        /**
         * Builds the launch intent for a charging point; a null UUID is stored as-is and later
         * makes sending fail with a toast.
         */
        fun createIntent(context: Context, pointUuid: String?): Intent =
            Intent(context, ReportActivity::class.java).apply {
                putExtra(POINT_UUID_BUNDLE_KEY, pointUuid)
            }
    }
}
