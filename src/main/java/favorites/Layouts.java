package favorites;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class Layouts {
    public static final int view_monitoring_time_selection = com.eltetix.laadpalen.R.layout.view_monitoring_time_selection;
}
