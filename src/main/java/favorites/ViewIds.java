package favorites;

/**
 * The app's view ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class ViewIds {
    public static final int bodyLayout = com.eltetix.laadpalen.R.id.body_layout;
    public static final int button = com.eltetix.laadpalen.R.id.button;
    public static final int endTimeText = com.eltetix.laadpalen.R.id.end_time_text;
    public static final int icon = com.eltetix.laadpalen.R.id.icon;
    public static final int imageView = com.eltetix.laadpalen.R.id.image_view;
    public static final int maxLabel = com.eltetix.laadpalen.R.id.max_label;
    public static final int minLabel = com.eltetix.laadpalen.R.id.min_label;
    public static final int startTimeText = com.eltetix.laadpalen.R.id.start_time_text;
    public static final int timeRangeSlider = com.eltetix.laadpalen.R.id.time_range_slider;
    public static final int titleText = com.eltetix.laadpalen.R.id.title_text;
    public static final int toggle = com.eltetix.laadpalen.R.id.toggle;
    public static final int valueText = com.eltetix.laadpalen.R.id.value_text;
    public static final int layoutHourRangeSeekBar = com.eltetix.laadpalen.R.id.layout_hour_range_seek_bar;
    public static final int ivNotifyMe = com.eltetix.laadpalen.R.id.iv_notify_me;
    public static final int layoutMonitoringTimeSelection = com.eltetix.laadpalen.R.id.layout_monitoring_time_selection;
}
