package mapview;

/**
 * The app's layout ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class Layouts {
    public static final int fragment_map_view = com.eltetix.laadpalen.R.layout.fragment_map_view;
}
