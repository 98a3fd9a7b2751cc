package lokalise;

/**
 * The app's attribute ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class AttrIds {
    public static final int label = com.eltetix.laadpalen.R.attr.label;
}
