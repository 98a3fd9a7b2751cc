package core;

/**
 * The app's styleable ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class StyleableIds {
    public static final int[] stationStatusInfo = com.eltetix.laadpalen.R.styleable.StationStatusInfo;
    public static final int status = com.eltetix.laadpalen.R.styleable.StationStatusInfo_status;
}
