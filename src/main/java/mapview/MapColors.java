package mapview;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class MapColors {
    public static final int HIGHLIGHT = com.eltetix.laadpalen.R.color.highlight;
    public static final int HIGHLIGHT_SECONDARY = com.eltetix.laadpalen.R.color.highlight_secondary;
    public static final int LABEL = com.eltetix.laadpalen.R.color.label;
    public static final int SECONDARY = com.eltetix.laadpalen.R.color.secondary;
}
