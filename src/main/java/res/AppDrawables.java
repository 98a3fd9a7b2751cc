package res;

/**
 * The app's drawable ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class AppDrawables {
    public static final int BG_ROUNDED_INPUT_ICON = com.eltetix.laadpalen.R.drawable.bg_rounded_input_icon;
}
