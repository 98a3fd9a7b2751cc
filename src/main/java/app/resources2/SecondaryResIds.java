/*
 * Holds three int resource identifiers as named constants.
 */
package app.resources2;

public abstract class SecondaryResIds {
    public static final int firstResId = 2131166120;
    public static final int secondResId = 2131166122;
    public static final int thirdResId = 2131166133;
}
