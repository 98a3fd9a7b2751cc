/*
 * Holds two int resource identifiers as named constants.
 */
package app.resources2;

public abstract class TertiaryResIds {
    public static final int firstResId = 2131230848;
    public static final int secondResId = 2131230854;
}
