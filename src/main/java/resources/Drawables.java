package resources;

/**
 * The app's drawable ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class Drawables {
    public static final int selectedBackground = com.eltetix.laadpalen.R.drawable.selected_background;
}
