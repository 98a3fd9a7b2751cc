package res;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class AppIds {
    public static final int AMEX_LOGO = com.eltetix.laadpalen.R.id.amex_logo;
    public static final int MASTERCARD_LOGO = com.eltetix.laadpalen.R.id.mastercard_logo;
    public static final int VISA_LOGO = com.eltetix.laadpalen.R.id.visa_logo;
}
