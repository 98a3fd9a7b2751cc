package com.eltetix.laadpalen;

/**
 * The app's dimension ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class DimenIds {
    public static final int item_spacing = com.eltetix.laadpalen.R.dimen.item_spacing;
    public static final int plug_icon_margin = com.eltetix.laadpalen.R.dimen.plug_icon_margin;
    public static final int plug_icon_size = com.eltetix.laadpalen.R.dimen.plug_icon_size;
    public static final int statusIconEndMargin = com.eltetix.laadpalen.R.dimen.status_icon_end_margin;
    public static final int statusIconSize = com.eltetix.laadpalen.R.dimen.status_icon_size;
    public static final int statusIconStartMargin = com.eltetix.laadpalen.R.dimen.status_icon_start_margin;
}
