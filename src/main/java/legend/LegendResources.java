package legend;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class LegendResources {
    public static final int backgroundColor = com.eltetix.laadpalen.R.color.background_color;
}
