/*
 * Holds a single literal integer id for the default theme.
 */
package app.core;

public abstract class ThemeIds {
    public static final int defaultTheme = 2132082689;
}
