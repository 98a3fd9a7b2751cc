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
}
