package res;

/**
 * The app's string ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class AppStrings {
    public static final int ACTION_ADD_CARD = com.eltetix.laadpalen.R.string.action_add_card;
    public static final int ERROR_CARD_UNSUPPORTED = com.eltetix.laadpalen.R.string.error_card_unsupported;
    public static final int ERROR_EXPIRY_DATE_TOO_OLD = com.eltetix.laadpalen.R.string.error_expiry_date_too_old;
    public static final int ERROR_GENERIC = com.eltetix.laadpalen.R.string.error_generic;
    public static final int ERROR_INVALID_CARD_NUMBER = com.eltetix.laadpalen.R.string.error_invalid_card_number;
    public static final int ERROR_INVALID_EMAIL = com.eltetix.laadpalen.R.string.error_invalid_email;
    public static final int ERROR_INVALID_EXPIRY_DATE = com.eltetix.laadpalen.R.string.error_invalid_expiry_date;
    public static final int ERROR_INVALID_EXPIRY_DATE_MONTH = com.eltetix.laadpalen.R.string.error_invalid_expiry_date_month;
    public static final int ERROR_INVALID_SECURITY_CODE = com.eltetix.laadpalen.R.string.error_invalid_security_code;
    public static final int ERROR_SECURITY_CODE = com.eltetix.laadpalen.R.string.error_security_code;
    public static final int EXPIRY_DATE_HINT = com.eltetix.laadpalen.R.string.expiry_date_hint;
    public static final int GDPR_TEXT = com.eltetix.laadpalen.R.string.gdpr_text;
    public static final int TOAST_INVALID_EMAIL = com.eltetix.laadpalen.R.string.toast_invalid_email;
}
