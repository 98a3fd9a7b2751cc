package app;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ViewIds2 {
    public static final int BUTTON = com.eltetix.laadpalen.R.id.button;
    public static final int DAY_LABEL_1 = com.eltetix.laadpalen.R.id.day_label_1;
    public static final int DAY_LABEL_2 = com.eltetix.laadpalen.R.id.day_label_2;
    public static final int DAY_LABEL_3 = com.eltetix.laadpalen.R.id.day_label_3;
    public static final int FIRST_LABEL = com.eltetix.laadpalen.R.id.first_label;
    public static final int FIRST_SKELETON = com.eltetix.laadpalen.R.id.first_skeleton;
    public static final int FIRST_SPACER = com.eltetix.laadpalen.R.id.first_spacer;
    public static final int FIRST_VALUE = com.eltetix.laadpalen.R.id.first_value;
    public static final int FOURTH_LABEL = com.eltetix.laadpalen.R.id.fourth_label;
    public static final int FOURTH_SKELETON = com.eltetix.laadpalen.R.id.fourth_skeleton;
    public static final int FOURTH_VALUE = com.eltetix.laadpalen.R.id.fourth_value;
    public static final int HEADER_ICON = com.eltetix.laadpalen.R.id.header_icon;
    public static final int HEADER_TEXT = com.eltetix.laadpalen.R.id.header_text;
    public static final int HOURS_BUTTON = com.eltetix.laadpalen.R.id.hours_button;
    public static final int HOURS_TEXT_1 = com.eltetix.laadpalen.R.id.hours_text_1;
    public static final int HOURS_TEXT_2 = com.eltetix.laadpalen.R.id.hours_text_2;
    public static final int HOURS_TEXT_3 = com.eltetix.laadpalen.R.id.hours_text_3;
    public static final int ICON = com.eltetix.laadpalen.R.id.icon;
    public static final int ICON_1 = com.eltetix.laadpalen.R.id.icon_1;
    public static final int ICON_2 = com.eltetix.laadpalen.R.id.icon_2;
    public static final int ICON_3 = com.eltetix.laadpalen.R.id.icon_3;
    public static final int LOGIN_BUTTON = com.eltetix.laadpalen.R.id.login_button;
    public static final int LOGIN_MESSAGE_TEXT = com.eltetix.laadpalen.R.id.login_message_text;
    public static final int MESSAGE_TEXT = com.eltetix.laadpalen.R.id.message_text;
    public static final int SECOND_SKELETON = com.eltetix.laadpalen.R.id.second_skeleton;
    public static final int SECOND_SPACER = com.eltetix.laadpalen.R.id.second_spacer;
    public static final int SECOND_VALUE = com.eltetix.laadpalen.R.id.second_value;
    public static final int STATION_ICON = com.eltetix.laadpalen.R.id.station_icon;
    public static final int STATION_TITLE_TEXT = com.eltetix.laadpalen.R.id.station_title_text;
    public static final int STATUS_TEXT = com.eltetix.laadpalen.R.id.status_text;
    public static final int THIRD_LABEL = com.eltetix.laadpalen.R.id.third_label;
    public static final int THIRD_SKELETON = com.eltetix.laadpalen.R.id.third_skeleton;
    public static final int THIRD_SPACER = com.eltetix.laadpalen.R.id.third_spacer;
    public static final int THIRD_VALUE = com.eltetix.laadpalen.R.id.third_value;
    public static final int TITLE_TEXT = com.eltetix.laadpalen.R.id.title_text;
}
