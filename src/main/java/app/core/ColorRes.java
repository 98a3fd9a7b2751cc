package app.core;

/**
 * The app's colour ids and dimension ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ColorRes {
    public static final int NO_TINT = com.eltetix.laadpalen.R.color.no_tint;
    public static final int TINT = com.eltetix.laadpalen.R.color.tint;
    public static final int cardPadding = com.eltetix.laadpalen.R.dimen.card_padding;
    public static final int chargingIndicatorMaxShift = com.eltetix.laadpalen.R.dimen.charging_indicator_max_shift;
    public static final int floatingButtonSpacing = com.eltetix.laadpalen.R.dimen.floating_button_spacing;
    public static final int mapBottomMargin = com.eltetix.laadpalen.R.dimen.map_bottom_margin;
    public static final int snackbarBottomOffset = com.eltetix.laadpalen.R.dimen.snackbar_bottom_offset;
}
