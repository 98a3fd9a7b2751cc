package com.drarorio.ui.reportissue;

/**
 * The app's menu ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ResourceMenus {
    public static final int menuReport = com.eltetix.laadpalen.R.menu.menu_report;
}
