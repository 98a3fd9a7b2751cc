package res;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class AppColors {
    public static final int WHITE = com.eltetix.laadpalen.R.color.white;
}
