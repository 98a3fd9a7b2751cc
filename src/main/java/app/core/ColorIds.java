package app.core;

/**
 * The app's colour ids and drawable ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ColorIds {
    public static final int accentSuffix = com.eltetix.laadpalen.R.color.accent_suffix;
    public static final int accentText = com.eltetix.laadpalen.R.color.accent_text;
    public static final int actionText = com.eltetix.laadpalen.R.color.action_text;
    public static final int activateButton = com.eltetix.laadpalen.R.color.activate_button;
    public static final int adyenCardText = com.eltetix.laadpalen.R.color.adyen_card_text;
    public static final int buttonAccent = com.eltetix.laadpalen.R.color.button_accent;
    public static final int buttonDisabledText = com.eltetix.laadpalen.R.color.button_disabled_text;
    public static final int buttonEnabledText = com.eltetix.laadpalen.R.color.button_enabled_text;
    public static final int buttonTextDisabled = com.eltetix.laadpalen.R.color.button_text_disabled;
    public static final int buttonTextEnabled = com.eltetix.laadpalen.R.color.button_text_enabled;
    public static final int cardBannerBackground = com.eltetix.laadpalen.R.color.card_banner_background;
    public static final int cardInactiveBackground = com.eltetix.laadpalen.R.color.card_inactive_background;
    public static final int day_button_text = com.eltetix.laadpalen.R.color.day_button_text;
    public static final int firstButtonTextColor = com.eltetix.laadpalen.R.color.first_button_text_color;
    public static final int hintText = com.eltetix.laadpalen.R.color.hint_text;
    public static final int ICON_ACTIVE = com.eltetix.laadpalen.R.color.icon_active;
    public static final int ICON_INACTIVE = com.eltetix.laadpalen.R.color.icon_inactive;
    public static final int inchargeCardText = com.eltetix.laadpalen.R.color.app_card_text;
    public static final int indicator_background_active = com.eltetix.laadpalen.R.color.indicator_background_active;
    public static final int indicator_background_inactive = com.eltetix.laadpalen.R.color.indicator_background_inactive;
    public static final int indicator_text_active = com.eltetix.laadpalen.R.color.indicator_text_active;
    public static final int indicator_text_inactive = com.eltetix.laadpalen.R.color.indicator_text_inactive;
    public static final int infoBackground = com.eltetix.laadpalen.R.color.info_background;
    public static final int lastButtonTextColor = com.eltetix.laadpalen.R.color.last_button_text_color;
    public static final int LINK_COLOR = com.eltetix.laadpalen.R.color.link_color;
    public static final int mapTypeSelected = com.eltetix.laadpalen.R.color.map_type_selected;
    public static final int mapTypeUnselected = com.eltetix.laadpalen.R.color.map_type_unselected;
    public static final int markerTextColor = com.eltetix.laadpalen.R.color.marker_text_color;
    public static final int paymentRowBackground = com.eltetix.laadpalen.R.color.payment_row_background;
    public static final int paymentRowBorder = com.eltetix.laadpalen.R.color.payment_row_border;
    public static final int primaryText = com.eltetix.laadpalen.R.color.primary_text;
    public static final int regularSuffix = com.eltetix.laadpalen.R.color.regular_suffix;
    public static final int scannerFrame = com.eltetix.laadpalen.R.color.scanner_frame;
    public static final int scannerFrameHighlighted = com.eltetix.laadpalen.R.color.scanner_frame_highlighted;
    public static final int scannerOutline = com.eltetix.laadpalen.R.color.scanner_outline;
    public static final int scanner_text_default = com.eltetix.laadpalen.R.color.scanner_text_default;
    public static final int scanner_text_found = com.eltetix.laadpalen.R.color.scanner_text_found;
    public static final int secondButtonTextColor = com.eltetix.laadpalen.R.color.second_button_text_color;
    public static final int secondaryText = com.eltetix.laadpalen.R.color.secondary_text;
    public static final int snackbarBackground = com.eltetix.laadpalen.R.color.snackbar_background;
    public static final int statusActive = com.eltetix.laadpalen.R.color.status_active;
    public static final int statusNotActive = com.eltetix.laadpalen.R.color.status_not_active;
    public static final int statusPending = com.eltetix.laadpalen.R.color.status_pending;
    public static final int TEXT_ACTIVE = com.eltetix.laadpalen.R.color.text_active;
    public static final int TEXT_INACTIVE = com.eltetix.laadpalen.R.color.text_inactive;
    public static final int watermarkText = com.eltetix.laadpalen.R.color.watermark_text;
    public static final int detailsBackground = com.eltetix.laadpalen.R.drawable.details_background;
}
