package app.analytics2

/**
 * The screens the app reports; value is the event name sent when a screen is shown.
 */
enum class AnalyticsScreen(val value: String) {
    CHARGE_CARD_REGISTRATION_FORM("charge_card_registration_form_screen"),
    CHARGE_CARD_REGISTRATION_FORM_NATIVE("charge_card_registration_form_native_screen"),
    CHARGING_SESSION_DETAILS("charging_session_details_screen"),
    CHARGING_SESSION_LIST("charging_session_list_screen"),
    CHARGING_SESSION_STARTED("charging_session_started_screen"),
    CHARGING_SESSION_STOPPED("charging_session_stopped_screen"),
    CREDIT_CARD_REGISTRATION_FORM("credit_card_registration_form_screen"),
    CREDIT_CARD_REGISTRATION_FORM_ADYEN("credit_card_registration_form_adyen_screen"),
    FAQ("faq_screen"),
    FAQ_DETAILS("faq_details_screen"),
    MORE("more_screen"),
    MY_CARDS("my_cards_screen"),
    MY_PROFILE("my_profile_screen"),
    QUICK_START("quick_start_screen"),
    QUICK_START_MANUAL("quick_start_manual_screen"),
    QUICK_START_SCANNER("quick_start_scanner_screen"),
    REPORT_ISSUE("report_issue_screen"),
    SESSION_RATING("session_rating_screen"),
    SETTINGS("settings_screen"),
    SPLASH("splash_screen"),
    SPLASH_MIGRATION("splash_migration_screen");
}
