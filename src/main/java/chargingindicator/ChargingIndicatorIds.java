package chargingindicator;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ChargingIndicatorIds {
    public static final int shimmerLayout = com.eltetix.laadpalen.R.id.shimmer_layout;
    public static final int statusImage = com.eltetix.laadpalen.R.id.status_image;
    public static final int statusText = com.eltetix.laadpalen.R.id.status_text;
}
