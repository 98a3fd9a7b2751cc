/*
 * Collects layout resource ids in one place. One id is a literal number. The rest are copied from
 * the app's generated layout class, so code can refer to layouts through these fields instead of
 * the generated class. All fields are static final ints, and the class is abstract with no members
 * to call.
 */
package app.core;

public abstract class LayoutIds {
    /**
     * Written as a number, not read from the generated class, so this value stays fixed and must
     * be updated by hand if resource ids are ever renumbered.
     */
    public static final int mainLayout = 2130969651;

    // Named ids, from the app's R.
    public static final int dialog_update = com.eltetix.laadpalen.R.layout.dialog_update;
    /**
     * Each of these fields reads a constant of the generated layout class, so renaming or deleting
     * a layout file makes this class fail to compile.
     */
    public static final int faq_detail = com.eltetix.laadpalen.R.layout.faq_detail;
    public static final int fragment_add_card = com.eltetix.laadpalen.R.layout.fragment_add_card;
    public static final int fragment_my_cards = com.eltetix.laadpalen.R.layout.fragment_my_cards;
    public static final int fragment_price_optimized_onboarding_edit = com.eltetix.laadpalen.R.layout.fragment_price_optimized_onboarding_edit;
    public static final int fragment_price_optimized_onboarding_how_it_works = com.eltetix.laadpalen.R.layout.fragment_price_optimized_onboarding_how_it_works;
    /**
     * fragmentQuickStart and the item fields use camelCase forms of their layout names, for
     * example item_faq_category becomes itemFaqCategory. The other fields keep the layout name as
     * it is.
     */
    public static final int fragmentQuickStart = com.eltetix.laadpalen.R.layout.fragment_quick_start;
    public static final int g0 = com.eltetix.laadpalen.R.layout.g0;
    public static final int itemFaqCategory = com.eltetix.laadpalen.R.layout.item_faq_category;
    public static final int itemFaqQuestion = com.eltetix.laadpalen.R.layout.item_faq_question;
    public static final int itemPaymentMethod = com.eltetix.laadpalen.R.layout.item_payment_method;
    public static final int itemSearchHeader = com.eltetix.laadpalen.R.layout.item_search_header;
    public static final int itemSearchedChargingPoint = com.eltetix.laadpalen.R.layout.item_searched_charging_point;
    public static final int profile_settings = com.eltetix.laadpalen.R.layout.profile_settings;
    public static final int view_charging_point_details_session_start_pending = com.eltetix.laadpalen.R.layout.view_charging_point_details_session_start_pending;
    public static final int view_charging_point_details_session_start_unsupported = com.eltetix.laadpalen.R.layout.view_charging_point_details_session_start_unsupported;
    public static final int view_charging_point_details_session_started = com.eltetix.laadpalen.R.layout.view_charging_point_details_session_started;
    public static final int view_charging_point_details_session_stopping = com.eltetix.laadpalen.R.layout.view_charging_point_details_session_stopping;
    public static final int view_charging_point_details_status_unavailable = com.eltetix.laadpalen.R.layout.view_charging_point_details_status_unavailable;
    public static final int view_charging_point_status = com.eltetix.laadpalen.R.layout.view_charging_point_status;
    public static final int view_charging_point_status_with_desription = com.eltetix.laadpalen.R.layout.view_charging_point_status_with_desription;
    public static final int view_charging_points_group_card = com.eltetix.laadpalen.R.layout.view_charging_points_group_card;
    public static final int view_charging_session_payment_details = com.eltetix.laadpalen.R.layout.view_charging_session_payment_details;
    public static final int view_charging_session_started = com.eltetix.laadpalen.R.layout.view_charging_session_started;
}
