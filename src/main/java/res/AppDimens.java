package res;

/**
 * The app's dimension ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class AppDimens {
    public static final int CARD_LOGO_HEIGHT = com.eltetix.laadpalen.R.dimen.card_logo_height;
    public static final int CARD_LOGO_WIDTH = com.eltetix.laadpalen.R.dimen.card_logo_width;
}
