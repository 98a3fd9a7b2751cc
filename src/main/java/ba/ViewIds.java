package ba;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ViewIds {
    public static final int appBar = com.eltetix.laadpalen.R.id.app_bar;
    public static final int button = com.eltetix.laadpalen.R.id.button;
    public static final int cardNumberInput = com.eltetix.laadpalen.R.id.card_number_input;
    public static final int checkBox = com.eltetix.laadpalen.R.id.check_box;
    public static final int collapsingToolbar = com.eltetix.laadpalen.R.id.collapsing_toolbar;
    public static final int contentLinearLayout = com.eltetix.laadpalen.R.id.content_linear_layout;
    public static final int cvvDivider = com.eltetix.laadpalen.R.id.cvv_divider;
    public static final int divider = com.eltetix.laadpalen.R.id.divider;
    public static final int editText = com.eltetix.laadpalen.R.id.edit_text;
    public static final int footerDivider = com.eltetix.laadpalen.R.id.footer_divider;
    public static final int frameLayout = com.eltetix.laadpalen.R.id.frame_layout;
    public static final int imageView = com.eltetix.laadpalen.R.id.image_view;
    public static final int imageView1 = com.eltetix.laadpalen.R.id.image_view1;
    public static final int imageView2 = com.eltetix.laadpalen.R.id.image_view2;
    public static final int imageView3 = com.eltetix.laadpalen.R.id.image_view3;
    public static final int imageView4 = com.eltetix.laadpalen.R.id.image_view4;
    public static final int inputLayout1 = com.eltetix.laadpalen.R.id.input_layout1;
    public static final int inputLayout2 = com.eltetix.laadpalen.R.id.input_layout2;
    public static final int inputLayout3 = com.eltetix.laadpalen.R.id.input_layout3;
    public static final int inputLayout4 = com.eltetix.laadpalen.R.id.input_layout4;
    public static final int inputLayout5 = com.eltetix.laadpalen.R.id.input_layout5;
    public static final int linearLayout = com.eltetix.laadpalen.R.id.linear_layout;
    public static final int scrollContent = com.eltetix.laadpalen.R.id.scroll_content;
    public static final int securityCodeInput = com.eltetix.laadpalen.R.id.security_code_input;
    public static final int textInputEditText1 = com.eltetix.laadpalen.R.id.text_input_edit_text1;
    public static final int textInputEditText2 = com.eltetix.laadpalen.R.id.text_input_edit_text2;
    public static final int textView = com.eltetix.laadpalen.R.id.text_view;
    public static final int textView1 = com.eltetix.laadpalen.R.id.text_view1;
    public static final int textView2 = com.eltetix.laadpalen.R.id.text_view2;
    public static final int toolbar = com.eltetix.laadpalen.R.id.toolbar;
    public static final int backButton = com.eltetix.laadpalen.R.id.back_button;
    public static final int layoutRoot = com.eltetix.laadpalen.R.id.layout_root;
}
