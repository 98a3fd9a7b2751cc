package core;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class LayoutIds {
    public static final int activity_charging_session_details_scroll_content = com.eltetix.laadpalen.R.layout.activity_charging_session_details_scroll_content;
    public static final int activity_charging_sessions_filters = com.eltetix.laadpalen.R.layout.activity_charging_sessions_filters;
    public static final int activity_confirmation = com.eltetix.laadpalen.R.layout.activity_confirmation;
    public static final int activity_dashboard = com.eltetix.laadpalen.R.layout.activity_dashboard;
    public static final int activity_edit_rules_per_day = com.eltetix.laadpalen.R.layout.activity_edit_rules_per_day;
    public static final int activity_error_screen = com.eltetix.laadpalen.R.layout.activity_error_screen;
}
