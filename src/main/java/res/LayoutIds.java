package res;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class LayoutIds {
    public static final int fragment_charging_sessions = com.eltetix.laadpalen.R.layout.fragment_charging_sessions;
    public static final int fragment_confirmation = com.eltetix.laadpalen.R.layout.fragment_confirmation;
    public static final int fragment_connect_charge_cards = com.eltetix.laadpalen.R.layout.fragment_connect_charge_cards;
    public static final int fragment_edit_rules_per_day = com.eltetix.laadpalen.R.layout.fragment_edit_rules_per_day;
    public static final int fragment_evseid_scanner = com.eltetix.laadpalen.R.layout.fragment_evseid_scanner;
    public static final int fragment_faq = com.eltetix.laadpalen.R.layout.fragment_faq;
    public static final int fragment_faq_detail = com.eltetix.laadpalen.R.layout.fragment_faq_detail;
    public static final int fragmentMore = com.eltetix.laadpalen.R.layout.fragment_more;
    public static final int fragmentMyCard = com.eltetix.laadpalen.R.layout.fragment_my_card;
    public static final int fragmentMyCards = com.eltetix.laadpalen.R.layout.fragment_my_cards;
    public static final int fragmentMyChargingStation = com.eltetix.laadpalen.R.layout.fragment_my_charging_station;
    public static final int fragmentMyChargingStationDaySelectorItem = com.eltetix.laadpalen.R.layout.fragment_my_charging_station_day_selector_item;
    public static final int fragmentMyChargingStationDefaultView = com.eltetix.laadpalen.R.layout.fragment_my_charging_station_default_view;
    public static final int fragment_scanner_request_camera_permission = com.eltetix.laadpalen.R.layout.fragment_scanner_request_camera_permission;
    public static final int fragment_settings = com.eltetix.laadpalen.R.layout.fragment_settings;
    public static final int fragment_showcase_page = com.eltetix.laadpalen.R.layout.fragment_showcase_page;
    public static final int fragment_thank_you_rating = com.eltetix.laadpalen.R.layout.fragment_thank_you_rating;
    public static final int fragment_whatsnew_page = com.eltetix.laadpalen.R.layout.fragment_whatsnew_page;
    public static final int header_big = com.eltetix.laadpalen.R.layout.header_big;
    public static final int item_bottom_navigation = com.eltetix.laadpalen.R.layout.item_bottom_navigation;
    public static final int item_charging_group = com.eltetix.laadpalen.R.layout.item_charging_group;
    public static final int item_charging_location = com.eltetix.laadpalen.R.layout.item_charging_location;
    public static final int viewPriceSession = com.eltetix.laadpalen.R.layout.view_price_session;
    public static final int viewProgressLayout = com.eltetix.laadpalen.R.layout.view_progress_layout;
    public static final int viewSearchBar = com.eltetix.laadpalen.R.layout.view_search_bar;
    public static final int viewStationAddress = com.eltetix.laadpalen.R.layout.view_station_address;
    public static final int viewTimeBasedPriceViewViewHolder = com.eltetix.laadpalen.R.layout.view_time_based_price_view_view_holder;
}
