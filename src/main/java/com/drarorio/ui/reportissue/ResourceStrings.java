package com.drarorio.ui.reportissue;

/**
 * The app's string ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ResourceStrings {
    public static final int chooseFromGallery = com.eltetix.laadpalen.R.string.choose_from_gallery;
    public static final int errorFieldRequired = com.eltetix.laadpalen.R.string.error_field_required;
    public static final int errorInvalidEmail = com.eltetix.laadpalen.R.string.error_invalid_email;
    public static final int errorInvalidPhoneNumber = com.eltetix.laadpalen.R.string.error_invalid_phone_number;
    public static final int formErrorMessage = com.eltetix.laadpalen.R.string.form_error_message;
    public static final int formErrorTitle = com.eltetix.laadpalen.R.string.form_error_title;
    public static final int reportFailed = com.eltetix.laadpalen.R.string.report_failed;
    public static final int reportSent = com.eltetix.laadpalen.R.string.report_sent;
    public static final int takePhoto = com.eltetix.laadpalen.R.string.take_photo;
}
