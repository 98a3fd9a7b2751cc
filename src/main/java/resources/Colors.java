package resources;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class Colors {
    public static final int selected = com.eltetix.laadpalen.R.color.selected;
    public static final int unselected = com.eltetix.laadpalen.R.color.unselected;
}
