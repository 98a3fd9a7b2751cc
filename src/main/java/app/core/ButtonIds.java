/*
 * Defines four literal integer ids, named confirm, cancel, neutral and close buttons.
 */
package app.core;

public abstract class ButtonIds {
    public static final int confirmButton = 2131296261;
    public static final int cancelButton = 2131296263;
    public static final int neutralButton = 2131296264;
    public static final int closeButton = 2131296265;
}
