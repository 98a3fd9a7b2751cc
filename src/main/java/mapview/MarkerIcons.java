package mapview;

/**
 * The app's marker drawables under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class MarkerIcons {
    public static final int BADGE_PLUG_IN = com.eltetix.laadpalen.R.drawable.ic_badge_available;
    public static final int BADGE_PLUG_IN_FAST = com.eltetix.laadpalen.R.drawable.fast_charger;
    public static final int CLUSTER_AVAILABLE = com.eltetix.laadpalen.R.drawable.ic_cluster_available;
    public static final int CLUSTER_FAVORITE = com.eltetix.laadpalen.R.drawable.ic_cluster_favorite;
    public static final int CLUSTER_UNAVAILABLE = com.eltetix.laadpalen.R.drawable.ic_cluster_unavailable;
    public static final int ICON_CHARGING = com.eltetix.laadpalen.R.drawable.ic_charging;
    public static final int ICON_CHARGING_STARTED = com.eltetix.laadpalen.R.drawable.ic_charging_point;
    public static final int ICON_FAST_CHARGING = com.eltetix.laadpalen.R.drawable.ic_fast_charging;
    public static final int ICON_FAVORITE = com.eltetix.laadpalen.R.drawable.ic_favorite;
    public static final int ICON_MONITORED = com.eltetix.laadpalen.R.drawable.ic_monitored;
    public static final int PIN_AVAILABLE = com.eltetix.laadpalen.R.drawable.ic_pin_available;
    public static final int PIN_AVAILABLE_SELECTED = com.eltetix.laadpalen.R.drawable.ic_pin_available_selected;
    public static final int PIN_CHARGING_STARTED = com.eltetix.laadpalen.R.drawable.ic_pin_charging;
    public static final int PIN_CHARGING_STARTED_SELECTED = com.eltetix.laadpalen.R.drawable.ic_pin_charging_selected;
    public static final int PIN_FAVORITE = com.eltetix.laadpalen.R.drawable.ic_pin_favorite;
    public static final int PIN_FAVORITE_SELECTED = com.eltetix.laadpalen.R.drawable.ic_pin_favorite_selected;
    public static final int PIN_UNAVAILABLE = com.eltetix.laadpalen.R.drawable.ic_pin_unavailable;
    public static final int PIN_UNAVAILABLE_SELECTED = com.eltetix.laadpalen.R.drawable.ic_pin_unavailable_selected;
}
