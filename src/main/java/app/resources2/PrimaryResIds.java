/*
 * Groups four int resource identifiers as named constants.
 */
package app.resources2;

public abstract class PrimaryResIds {
    public static final int firstResId = 2131099803;
    public static final int secondResId = 2131099804;
    public static final int thirdResId = 2131099826;
    public static final int fourthResId = 2131099829;
}
