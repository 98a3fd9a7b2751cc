package com.eltetix.laadpalen;

/**
 * The app's drawable ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class DrawableIds {
    public static final int ic_error_charger = com.eltetix.laadpalen.R.drawable.ic_error_charger;
    public static final int ic_error_money_authorisation = com.eltetix.laadpalen.R.drawable.ic_error_money_authorisation;
    public static final int ic_error_unauthorised = com.eltetix.laadpalen.R.drawable.ic_error_unauthorised;
    public static final int seekBarThumb = com.eltetix.laadpalen.R.drawable.seek_bar_thumb;
}
