package com.eltetix.laadpalen;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ColorIds {
    public static final int seekBarBackground = com.eltetix.laadpalen.R.color.seek_bar_background;
    public static final int seekBarProgress = com.eltetix.laadpalen.R.color.seek_bar_progress;
    public static final int shimmer = com.eltetix.laadpalen.R.color.shimmer;
}
