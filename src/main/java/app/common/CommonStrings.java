package app.common;

/**
 * The app's string ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class CommonStrings {
    public static final int firstButtonLabel = com.eltetix.laadpalen.R.string.first_button_label;
    public static final int secondButtonLabel = com.eltetix.laadpalen.R.string.second_button_label;
}
