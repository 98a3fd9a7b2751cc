/*
 * Holds three literal integer ids labelled error, warning and info messages.
 */
package app.core;

public abstract class MessageIds {
    public static final int errorMessage = 2131952056;
    public static final int warningMessage = 2131952057;
    public static final int infoMessage = 2131952163;

}
