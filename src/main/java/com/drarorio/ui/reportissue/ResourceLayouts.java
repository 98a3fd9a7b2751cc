package com.drarorio.ui.reportissue;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ResourceLayouts {
    public static final int activityReport = com.eltetix.laadpalen.R.layout.activity_report;
}
