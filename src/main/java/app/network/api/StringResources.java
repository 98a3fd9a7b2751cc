package app.network.api;

/**
 * String resource id constant.
 */
public abstract class StringResources {
    /**
     * Compile-time constant; callers compiled against it keep the old value until they are
     * rebuilt.
     */
    public static final int stringResourceId = 2131886147;

    // Named ids, from the app's R.
    public static final int googleMapsStringResourceId = com.eltetix.laadpalen.R.string.google_maps_string_resource_id;
}
