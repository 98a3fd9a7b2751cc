/*
 * Shows a form for reporting an issue with the charging point currently selected in
 * chargingLocationPointController, with an optional attached picture, and sends it through
 * sendReport. onCreate injects the dependencies and finishes at once if no point is selected.
 * Otherwise it wires the toolbar, the contact checkbox and the picture dialog, then fills the form
 * from the saved instance state or from the contact details stored in userController. Photo
 * capture and gallery selection come back through onActivityResult, which records pictureUri and
 * decodes pictureBitmap: the URI survives recreation and the bitmap is what gets sent. The send
 * menu action validates the fields, saves or blanks the contact data, shows a progress screen and
 * keeps the subscription so onDestroy can stop it.
 */
package com.drarorio.ui.reportissue

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.drarorio.domain.enums.ActivityRequestCode
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.eltetix.laadpalen.analytics.AnalyticsEvent
import com.eltetix.laadpalen.analytics.AnalyticsScreen
import com.eltetix.laadpalen.analytics.NuonAnalytics
import app.config.AppConfig
import com.eltetix.laadpalen.controller.ChargingLocationPointController
import com.eltetix.laadpalen.controller.UserController
import com.eltetix.laadpalen.di.component.AppComponent
import com.eltetix.laadpalen.support.ActivityHelper
import com.eltetix.laadpalen.ui.activity.InchargeActivity
import com.eltetix.laadpalen.ui.activity.ProgressActivity
import com.eltetix.laadpalen.ui.view.StationAddressView
import com.eltetix.laadpalen.util.EnvironmentHelper
import com.eltetix.laadpalen.util.ImageUtils
import form.input.validation.InputType
import form.input.validation.InputValidator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject

/**
 * The injected fields are filled by the component built in onCreate, so none of them may be read
 * before that inject call returns.
 */
class ReportActivity : InchargeActivity() {
    @Inject
    lateinit var chargingLocationPointController: ChargingLocationPointController
    @Inject
    lateinit var userController: UserController
    @Inject
    lateinit var  config: AppConfig

    @Inject
    lateinit var nuonAnalytics: NuonAnalytics
    /**
     * Set in onCreate; the later non-null assertions rely on onCreate having returned early when
     * no point was selected.
     */
    private var chargingPoint: ChargingPointNew? = null
    /**
     * Only this URI, not the bitmap, is written to the saved state; restoreFormState decodes the
     * picture again from it.
     */
    private var pictureUri: Uri? = null
    /**
     * Shown in ivPicture and passed to sendReport; null means no picture is attached, which also
     * changes the options getPictureOptions returns.
     */
    private var pictureBitmap: Bitmap? = null
    private var sendReportDisposable: Disposable? = null



    /**
     * The image view is cleared before the bitmap is recycled, so the view never draws a recycled
     * bitmap; both fields are reset so a later save or send carries no picture.
     */
    private fun clearPicture() {
        findViewById<ImageView>(ResourceIds.ivPicture).setImageBitmap(null)
        pictureBitmap?.recycle()
        pictureBitmap = null
        pictureUri = null
    }

    /**
     * Reads trimmed field values; a validation failure shows an alert and returns before any
     * contact data is saved or anything is sent. The contact-by-phone flag here comes from
     * cbGetNotified, which is separate from the cbKeepContactData box read in saveContactData.
     */
    private fun submitReport() {
        val name = findViewById<EditText>(ResourceIds.etName).text.trim().toString()
        val email = findViewById<EditText>(ResourceIds.etEmail).text.trim().toString()
        val phoneNumber = findViewById<EditText>(ResourceIds.etPhoneNumber).text.trim().toString()
        val message = findViewById<EditText>(ResourceIds.etMessage).text.trim().toString()
        val allowContactViaPhone = findViewById<AppCompatCheckBox>(ResourceIds.cbGetNotified).isChecked
        try {
            validateFields(name, email, phoneNumber, message)
        } catch (e: Exception) {
            AlertDialog.Builder(this)
                    .setTitle(getString(ResourceStrings.formErrorTitle))
                    .setMessage(getString(ResourceStrings.formErrorMessage))
                           .setPositiveButton(getString(android.R.string.ok), DismissClickListener)
                    .show()

            return
        }

        // Runs before the network call, so contact data is stored or blanked even if the send
        // later fails.
        saveContactData(name, email, phoneNumber)

        ProgressActivity.show(this)

        // Observed on the main thread because both callbacks touch views, toasts and
        // ProgressActivity. On error the activity stays open with the inputs intact; on completion
        // it finishes and shows the toast through applicationContext.
        sendReportDisposable = chargingLocationPointController.sendReport(name, email, phoneNumber, message, allowContactViaPhone, pictureBitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ProgressActivity.cancel()
                            Toast.makeText(this, getString(ResourceStrings.reportFailed), Toast.LENGTH_SHORT).show()
                        },
                        onComplete = {
                            ProgressActivity.cancel()

                            finish()
                            Toast.makeText(applicationContext, getString(ResourceStrings.reportSent), Toast.LENGTH_SHORT).show()

                            nuonAnalytics.logEvent(AnalyticsEvent.SENT_REPORT)
                        }
                )

    }

    /**
     * The keep-contact checkbox decides whether the values are stored or overwritten with empty
     * strings, and the flag itself is stored so onCreate can restore the box. Example: unchecked
     * saves "" for all three, so on the next fresh start the isNotEmpty checks in restoreFormState
     * leave the fields blank and the country code is prefilled.
     */
    private fun saveContactData(name: String, email: String, phoneNumber: String) {
        val allowContactViaPhone = findViewById<AppCompatCheckBox>(ResourceIds.cbKeepContactData).isChecked

        if (allowContactViaPhone) {
            userController.saveName(name)
            userController.saveEmail(email)
            userController.savePhoneNumber(phoneNumber)
        } else {
            userController.saveName("")
            userController.saveEmail("")
            userController.savePhoneNumber("")
        }

        config.setBoolean(AppConfig.BooleanKey.SAVE_CONTACT_DATA, allowContactViaPhone)
    }

    /**
     * Saved state takes priority: with a bundle every field is set, even to "", and the stored
     * contact data is not consulted.
     */
    private fun restoreFormState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            findViewById<EditText>(ResourceIds.etName).setText(savedInstanceState.getString(NAME_KEY, ""))
            findViewById<EditText>(ResourceIds.etEmail).setText(savedInstanceState.getString(EMAIL_KEY, ""))
            findViewById<EditText>(ResourceIds.etPhoneNumber).setText(savedInstanceState.getString(PHONE_NUMBER_KEY, ""))
            findViewById<EditText>(ResourceIds.etMessage).setText(savedInstanceState.getString(ERROR_MESSAGE_KEY, ""))

            // The null default means a missing picture key leaves the form without a picture.
            val pictureUriString = savedInstanceState.getString(PICTURE_URI_KEY, null)
            if (pictureUriString != null) {
                val uri = Uri.parse(pictureUriString)
                if (uri != null) {
                    pictureUri = uri
                    loadPicture(uri)
                }
            }
        } else {
            // Stored values are applied only when non-empty, otherwise the fields keep their
            // layout content.
            if (userController.getName().isNotEmpty()) {
                findViewById<EditText>(ResourceIds.etName).setText(userController.getName())
            }
            if (userController.getEmail().isNotEmpty()) {
                findViewById<EditText>(ResourceIds.etEmail).setText(userController.getEmail())
            }
            // The country-code prefill happens only on a fresh start with no stored phone number.
            if (userController.getPhoneNumber().isNotEmpty()) {
                findViewById<EditText>(ResourceIds.etPhoneNumber).setText(userController.getPhoneNumber())
            } else {
                // Prefill country code
                prefillPhoneCountryCode()
            }
        }
    }

    /**
     * Decodes the URI through ImageUtils with 500 by 500 as the size arguments, keeps the result
     * as the bitmap submitReport sends and shows it.
     */
    private fun loadPicture(uri: Uri) {
        pictureBitmap = ImageUtils.decodeBitmap(this, uri, 500, 500)
        findViewById<ImageView>(ResourceIds.ivPicture).setImageBitmap(pictureBitmap)
    }

    /**
     * The SIM country ISO is upper-cased with Locale.ROOT because libphonenumber expects region
     * codes such as "NL". Example: "nl" becomes "NL", which maps to 31, so the field shows "+31".
     * An unknown or empty region yields 0 and the field is left untouched.
     */
    private fun prefillPhoneCountryCode() {

        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCode = telephonyManager.simCountryIso.toUpperCase(Locale.ROOT)

        val phoneUtil = PhoneNumberUtil.getInstance()
        val countryPhoneCode = phoneUtil.getCountryCodeForRegion(countryCode)

        if (countryPhoneCode > 0) {
            findViewById<EditText>(ResourceIds.etPhoneNumber).setText("+" + countryPhoneCode)
        }
    }


    /**
     * Camera and storage permissions are requested together; the photo is taken only when both are
     * granted, and any denial does nothing further.
     */
    private fun requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            ImageUtils.takePhoto(this@ReportActivity)
                        }
                    }

                    // Continues the request without showing any explanation to the user.
                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    /**
     * Checks all four fields before throwing, so every invalid field shows its error at once
     * instead of stopping at the first. The thrown exception carries no data; the caller only uses
     * the fact that it was thrown.
     */
    private fun validateFields(name: String, email: String, phoneNumber: String, message: String) {
        var hasErrors = false

        if (TextUtils.isEmpty(name)) {
            findViewById<EditText>(ResourceIds.etName).error = getString(ResourceStrings.errorFieldRequired)
            hasErrors = true
        }

        if (!InputValidator.isValid(email, InputType.EMAIL)) {
            findViewById<EditText>(ResourceIds.etEmail).error = getString(ResourceStrings.errorInvalidEmail)
            hasErrors = true
        }

        if (!EnvironmentHelper.isValidPhoneNumber(phoneNumber)) {
            findViewById<EditText>(ResourceIds.etPhoneNumber).error = getString(ResourceStrings.errorInvalidPhoneNumber)
            hasErrors = true
        }

        if (TextUtils.isEmpty(message)) {
            findViewById<EditText>(ResourceIds.etMessage).error = getString(ResourceStrings.errorFieldRequired)
            hasErrors = true
        }

        if (hasErrors) {
            throw Exception()
        }
    }

    /**
     * A cancelled or otherwise non-OK result leaves the current picture unchanged. A result is
     * recognised only when its request code equals the ordinal of CAPTURE_PHOTO or
     * CHOOSE_IMAGE_FROM_GALLERY.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == ActivityRequestCode.CAPTURE_PHOTO.ordinal) {
            // For a captured photo the URI comes from ImageUtils rather than from the result
            // intent.
            val pictureFileUri = ImageUtils.getCapturedPhotoUri(this)
            if (pictureFileUri != null) {
                pictureUri = pictureFileUri
                loadPicture(pictureFileUri)
            }
        } else if (requestCode == ActivityRequestCode.CHOOSE_IMAGE_FROM_GALLERY.ordinal && intent != null) {
            // For a gallery pick the URI is the result intent's data.
            val pictureFileUri = intent.data
            if (pictureFileUri != null) {
                pictureUri = pictureFileUri
                loadPicture(pictureFileUri)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Must run first, because every controller used below is a lateinit field filled here.
        DaggerReportActivityComponent.builder()
                .appComponent(AppComponent.get(this))
                .build()
                .inject(this)

        // Without a selected point the activity finishes before setContentView, so none of the
        // view setup runs.
        chargingPoint = chargingLocationPointController.getSelectedChargingPoint()
        if (chargingPoint == null) {
            // Return if no chargingPoint
            finish()
            return
        }

        setContentView(ResourceLayouts.activityReport)

        setSupportActionBar(findViewById(ResourceIds.toolbar))
        findViewById<Toolbar>(ResourceIds.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<StationAddressView>(ResourceIds.stationAddressView).setChargingPoint(chargingPoint!!)

        // Restore checkbox
        val saveContactData = config.getBoolean(AppConfig.BooleanKey.SAVE_CONTACT_DATA)
        // Restores the checkbox from the flag stored by saveContactData.
        findViewById<AppCompatCheckBox>(ResourceIds.cbKeepContactData).isChecked = saveContactData

        findViewById<ImageView>(ResourceIds.ivAddPicture).setOnClickListener {
            // The options depend on whether a picture is already attached.
            val attachPictureOptions = ImageUtils.getPictureOptions(this, pictureBitmap != null)

            AlertDialog.Builder(this)
                    .setItems(attachPictureOptions) { _, index ->
                        val selectedOption = attachPictureOptions.get(index)
                        // The choice is matched by comparing the option text with string
                        // resources; any other option clears the picture.
                        when (selectedOption.toString()) {
                            getString(ResourceStrings.takePhoto) -> requestPermissions()
                            getString(ResourceStrings.chooseFromGallery) -> ImageUtils.chooseFromGallery(this)
                            else -> clearPicture()
                        }
                    }
                    .show()


            ActivityHelper.onDialogShown(this)
        }

        // Must follow setContentView because it looks up the form's views.
        restoreFormState(savedInstanceState)

        nuonAnalytics.logScreen(AnalyticsScreen.REPORT_ISSUE, chargingPoint!!)

    }

    /**
     * Disposes a pending send and cancels the progress screen only when the subscription is not
     * already disposed.
     */
    override fun onDestroy() {
        sendReportDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                ProgressActivity.cancel()
            }
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu supplies the actionSend item handled in onOptionsItemSelected.
        menuInflater.inflate(ResourceMenus.menuReport, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Send is consumed here by returning true; all other items fall through to the superclass.
        if (item.itemId == ResourceIds.actionSend) {
            submitReport()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the raw, untrimmed text. The message goes under ERROR_MESSAGE_KEY, which
     * restoreFormState reads back into etMessage.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(NAME_KEY, findViewById<EditText>(ResourceIds.etName).text.toString())
        outState.putString(EMAIL_KEY, findViewById<EditText>(ResourceIds.etEmail).text.toString())
        outState.putString(PHONE_NUMBER_KEY, findViewById<EditText>(ResourceIds.etPhoneNumber).text.toString())
        outState.putString(ERROR_MESSAGE_KEY, findViewById<EditText>(ResourceIds.etMessage).text.toString())

        // The picture key is written only when a picture exists, which matches the null default
        // read in restoreFormState.
        if (pictureUri != null) {
            outState.putString(PICTURE_URI_KEY, pictureUri!!.toString())
        }
    }

    /**
     * These keys are shared by onSaveInstanceState and restoreFormState, so both must use the same
     * names.
     */
    companion object {
        private const val NAME_KEY = "NAME_KEY"
        private const val EMAIL_KEY = "EMAIL_KEY"
        private const val PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY"
        private const val ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY"
        private const val PICTURE_URI_KEY = "PICTURE_URI_KEY"
    }

    /**
     * A stateless singleton used as the OK button of the validation alert; it only dismisses the
     * dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
