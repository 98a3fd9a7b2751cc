/*
 * Enumerates seven inflater modes, with a helper that lists them.
 */
package app.log;

public enum InflaterMode {
    API,
    PRE_INFLATION,
    POST_INFLATION,
    SDK_MENU_INFLATER,
    SDK_XML_INFLATER,
    SDK,
    REALM;

    /**
     * Builds a new array on each call, with every constant in declaration order.
     */
    public static final InflaterMode[] all() {
        return new InflaterMode[]{
                API,
                PRE_INFLATION,
                POST_INFLATION,
                SDK_MENU_INFLATER,
                SDK_XML_INFLATER,
                SDK,
                REALM,
        };
    }

}
