package com.eltetix.laadpalen;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class LayoutIds {
    public static final int activity_bottom_sheet = com.eltetix.laadpalen.R.layout.activity_bottom_sheet;
    public static final int activity_charge_card_register = com.eltetix.laadpalen.R.layout.activity_charge_card_register;
    public static final int activity_charge_webview_register = com.eltetix.laadpalen.R.layout.activity_charge_webview_register;
    public static final int activity_monitoring_time_selection = com.eltetix.laadpalen.R.layout.activity_monitoring_time_selection;
    public static final int activity_search = com.eltetix.laadpalen.R.layout.activity_search;
    public static final int activity_start_charging_session = com.eltetix.laadpalen.R.layout.activity_start_charging_session;
    public static final int layoutOperator = com.eltetix.laadpalen.R.layout.layout_operator;
    public static final int layoutStationAddress = com.eltetix.laadpalen.R.layout.layout_station_address;
    public static final int view_charging_plug_types = com.eltetix.laadpalen.R.layout.view_charging_plug_types;
    public static final int view_charging_point_details_other_session_already_started = com.eltetix.laadpalen.R.layout.view_charging_point_details_other_session_already_started;
    public static final int viewChargingPointsStatuses = com.eltetix.laadpalen.R.layout.view_charging_points_statuses;
    public static final int viewChargingSessionStartedIndicator = com.eltetix.laadpalen.R.layout.view_charging_session_started_indicator;
    public static final int viewDiscreteSeekBarRanged = com.eltetix.laadpalen.R.layout.view_discrete_seek_bar_ranged;
}
