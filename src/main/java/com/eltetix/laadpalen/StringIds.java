package com.eltetix.laadpalen;

/**
 * The app's string ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class StringIds {
    public static final int charge_card_registration_failed = com.eltetix.laadpalen.R.string.charge_card_registration_failed;
    public static final int charging_error_charger_message = com.eltetix.laadpalen.R.string.charging_error_charger_message;
    public static final int charging_error_money_authorisation_message = com.eltetix.laadpalen.R.string.charging_error_money_authorisation_message;
    public static final int charging_error_unauthorised_message = com.eltetix.laadpalen.R.string.charging_error_unauthorised_message;
    public static final int charging_error_unauthorised_title = com.eltetix.laadpalen.R.string.charging_error_unauthorised_title;
    public static final int charging_start_error_title = com.eltetix.laadpalen.R.string.charging_start_error_title;
    public static final int charging_status_authorizing = com.eltetix.laadpalen.R.string.charging_status_authorizing;
    public static final int charging_status_igniting = com.eltetix.laadpalen.R.string.charging_status_igniting;
    public static final int charging_status_start_pending = com.eltetix.laadpalen.R.string.charging_status_start_pending;
    public static final int error_invalid_username = com.eltetix.laadpalen.R.string.error_invalid_username;
    public static final int error_password_empty = com.eltetix.laadpalen.R.string.error_password_empty;
    public static final int plug_ccs_info = com.eltetix.laadpalen.R.string.plug_ccs_info;
    public static final int plug_chademo_info = com.eltetix.laadpalen.R.string.plug_chademo_info;
    public static final int plug_type_1_info = com.eltetix.laadpalen.R.string.plug_type_1_info;
    public static final int plug_type_2_info = com.eltetix.laadpalen.R.string.plug_type_2_info;
    public static final int privacy_policy_dialog_text = com.eltetix.laadpalen.R.string.privacy_policy_dialog_text;
    public static final int privacy_policy_url = com.eltetix.laadpalen.R.string.privacy_policy_url;
    public static final int snackbar_action = com.eltetix.laadpalen.R.string.snackbar_action;
    public static final int statusAvailable = com.eltetix.laadpalen.R.string.status_available;
    public static final int statusError = com.eltetix.laadpalen.R.string.status_error;
    public static final int statusOccupied = com.eltetix.laadpalen.R.string.status_occupied;
    public static final int statusUnknown = com.eltetix.laadpalen.R.string.status_unknown;
    public static final int wrong_email_or_password = com.eltetix.laadpalen.R.string.wrong_email_or_password;
}
