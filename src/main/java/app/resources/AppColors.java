package app.resources;

/**
 * The app's colour ids under the names this package's callers use; constants, so they also
 * serve as switch labels.
 */
public abstract class AppColors {
    public static final int Disabled = com.eltetix.laadpalen.R.color.disabled;
    public static final int Enabled = com.eltetix.laadpalen.R.color.enabled;
    public static final int Icon = com.eltetix.laadpalen.R.color.icon;
    public static final int OnDisabled = com.eltetix.laadpalen.R.color.on_disabled;
    public static final int OnEnabled = com.eltetix.laadpalen.R.color.on_enabled;
    public static final int OnUnset = com.eltetix.laadpalen.R.color.on_unset;
    public static final int Unset = com.eltetix.laadpalen.R.color.unset;
}
