package app.core;

/**
 * The app's dimension ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class Dimens {
    public static final int cardHorizontalMargin = com.eltetix.laadpalen.R.dimen.card_horizontal_margin;
    public static final int cardTopMargin = com.eltetix.laadpalen.R.dimen.card_top_margin;
    public static final int titleCollapsedY = com.eltetix.laadpalen.R.dimen.title_collapsed_y;
    public static final int titleExpandedX = com.eltetix.laadpalen.R.dimen.title_expanded_x;
    public static final int titleExpandedY = com.eltetix.laadpalen.R.dimen.title_expanded_y;
}
