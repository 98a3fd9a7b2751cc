package ba;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class LayoutIds {
    public static final int activityCreditCardRegister = com.eltetix.laadpalen.R.layout.activity_credit_card_register;
    public static final int activityCreditCardRegisterBottomSheetCvvInfo = com.eltetix.laadpalen.R.layout.activity_credit_card_register_bottom_sheet_cvv_info;
    public static final int activityCreditCardRegisterScrollContent = com.eltetix.laadpalen.R.layout.activity_credit_card_register_scroll_content;
}
