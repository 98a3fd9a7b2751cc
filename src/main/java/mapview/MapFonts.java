package mapview;

/**
 * The app's font ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class MapFonts {
    public static final int REGULAR = com.eltetix.laadpalen.R.font.regular;
}
