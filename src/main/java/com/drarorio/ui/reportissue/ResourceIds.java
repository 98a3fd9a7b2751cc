package com.drarorio.ui.reportissue;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ResourceIds {
    public static final int actionSend = com.eltetix.laadpalen.R.id.action_send;
    public static final int cbGetNotified = com.eltetix.laadpalen.R.id.cb_get_notified;
    public static final int cbKeepContactData = com.eltetix.laadpalen.R.id.cb_keep_contact_data;
    public static final int etEmail = com.eltetix.laadpalen.R.id.et_email;
    public static final int etMessage = com.eltetix.laadpalen.R.id.et_message;
    public static final int etName = com.eltetix.laadpalen.R.id.et_name;
    public static final int etPhoneNumber = com.eltetix.laadpalen.R.id.et_phone_number;
    public static final int ivAddPicture = com.eltetix.laadpalen.R.id.iv_add_picture;
    public static final int ivPicture = com.eltetix.laadpalen.R.id.iv_picture;
    public static final int stationAddressView = com.eltetix.laadpalen.R.id.station_address_view;
    public static final int toolbar = com.eltetix.laadpalen.R.id.toolbar;
}
