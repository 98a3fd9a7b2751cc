package app.common;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class CommonColors {
    public static final int firstButtonTextColor = com.eltetix.laadpalen.R.color.first_button_text_color;
    public static final int secondButtonTextColor = com.eltetix.laadpalen.R.color.second_button_text_color;
}
