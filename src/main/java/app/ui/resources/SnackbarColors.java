package app.ui.resources;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class SnackbarColors {
    public static final int actionText = com.eltetix.laadpalen.R.color.action_text;
    public static final int messageText = com.eltetix.laadpalen.R.color.message_text;
}
