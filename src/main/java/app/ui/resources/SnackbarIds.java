package app.ui.resources;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class SnackbarIds {
    public static final int messageText = com.eltetix.laadpalen.R.id.message_text;
}
