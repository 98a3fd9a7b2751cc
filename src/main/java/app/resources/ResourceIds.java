/*
 * Holds four raw resource ids as compile-time constants, which Java inlines into each class
 * reading them.
 */
package app.resources;

/**
 * Resource id constants.
 */
public abstract class ResourceIds {
    public static final int firstResourceId = 2131296261;
    public static final int secondResourceId = 2131296263;
    public static final int thirdResourceId = 2131296264;
    public static final int fourthResourceId = 2131296265;
}
