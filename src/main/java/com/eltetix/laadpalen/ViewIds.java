package com.eltetix.laadpalen;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ViewIds {
    public static final int btnAlternative = com.eltetix.laadpalen.R.id.btn_alternative;
    public static final int btnConfirm = com.eltetix.laadpalen.R.id.btn_confirm;
    public static final int btnErrorAction = com.eltetix.laadpalen.R.id.btn_error_action;
    public static final int btnGoToActiveSession = com.eltetix.laadpalen.R.id.btn_go_to_active_session;
    public static final int btnLogin = com.eltetix.laadpalen.R.id.btn_login;
    public static final int clCoordinator = com.eltetix.laadpalen.R.id.cl_coordinator;
    public static final int etPassword = com.eltetix.laadpalen.R.id.et_password;
    public static final int etUsername = com.eltetix.laadpalen.R.id.et_username;
    public static final int ivAvailable = com.eltetix.laadpalen.R.id.iv_available;
    public static final int ivEmptySearch = com.eltetix.laadpalen.R.id.ivEmptySearch;
    public static final int ivError = com.eltetix.laadpalen.R.id.iv_error;
    public static final int ivExit = com.eltetix.laadpalen.R.id.iv_exit;
    public static final int ivOccupied = com.eltetix.laadpalen.R.id.iv_occupied;
    public static final int ivPlugCcs = com.eltetix.laadpalen.R.id.iv_plug_ccs;
    public static final int ivPlugChademo = com.eltetix.laadpalen.R.id.iv_plug_chademo;
    public static final int ivPlugType1 = com.eltetix.laadpalen.R.id.iv_plug_type1;
    public static final int ivPlugType2 = com.eltetix.laadpalen.R.id.iv_plug_type2;
    public static final int ivRemoteStartFromApp = com.eltetix.laadpalen.R.id.iv_remote_start_from_app;
    public static final int ivSocket = com.eltetix.laadpalen.R.id.iv_socket;
    public static final int ivUnknown = com.eltetix.laadpalen.R.id.iv_unknown;
    public static final int layoutChargingSessionState = com.eltetix.laadpalen.R.id.layout_charging_session_state;
    public static final int layoutDiscreteValues = com.eltetix.laadpalen.R.id.layout_discrete_values;
    public static final int layoutError = com.eltetix.laadpalen.R.id.layout_error;
    public static final int layoutRoot = com.eltetix.laadpalen.R.id.layout_root;
    public static final int pbStartPending = com.eltetix.laadpalen.R.id.pb_start_pending;
    public static final int pbStartProcessing = com.eltetix.laadpalen.R.id.pb_start_processing;
    public static final int rvSearchItems = com.eltetix.laadpalen.R.id.rvSearchItems;
    public static final int svBottomSheet = com.eltetix.laadpalen.R.id.sv_bottom_sheet;
    public static final int tilPassword = com.eltetix.laadpalen.R.id.til_password;
    public static final int tilUsername = com.eltetix.laadpalen.R.id.til_username;
    public static final int toolbar = com.eltetix.laadpalen.R.id.toolbar;
    public static final int tvAddress1 = com.eltetix.laadpalen.R.id.tv_address1;
    public static final int tvAvailableNumber = com.eltetix.laadpalen.R.id.tv_available_number;
    public static final int tvChargingAmount = com.eltetix.laadpalen.R.id.tv_charging_amount;
    public static final int tvChargingStartingStatus = com.eltetix.laadpalen.R.id.tv_charging_starting_status;
    public static final int tvEmptySearch = com.eltetix.laadpalen.R.id.tvEmptySearch;
    public static final int tvEmptySearchDescription = com.eltetix.laadpalen.R.id.tvEmptySearchDescription;
    public static final int tvEndHourLabel = com.eltetix.laadpalen.R.id.tv_end_hour_label;
    public static final int tvErrorMessage = com.eltetix.laadpalen.R.id.tv_error_message;
    public static final int tvErrorStateNumber = com.eltetix.laadpalen.R.id.tv_error_state_number;
    public static final int tvErrorTitle = com.eltetix.laadpalen.R.id.tv_error_title;
    public static final int tvForgotPassword = com.eltetix.laadpalen.R.id.tv_forgot_password;
    public static final int tvOccupiedStateNumber = com.eltetix.laadpalen.R.id.tv_occupied_state_number;
    public static final int tvOperator = com.eltetix.laadpalen.R.id.tv_operator;
    public static final int tvOwner = com.eltetix.laadpalen.R.id.tv_owner;
    public static final int tvStartHourLabel = com.eltetix.laadpalen.R.id.tv_start_hour_label;
    public static final int tvUnknownStateNumber = com.eltetix.laadpalen.R.id.tv_unknown_state_number;
    public static final int vOverlay = com.eltetix.laadpalen.R.id.v_overlay;
    public static final int vPowerRange = com.eltetix.laadpalen.R.id.v_power_range;
    public static final int vRangedSeekBar = com.eltetix.laadpalen.R.id.v_ranged_seek_bar;
    public static final int vSearchBar = com.eltetix.laadpalen.R.id.vSearchBar;
    public static final int wvChargingCardRegister = com.eltetix.laadpalen.R.id.wv_charging_card_register;
}
