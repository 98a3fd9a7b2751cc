/*
 * Unchecked exception carrying only a message, so callers need not declare or catch it.
 */
package app.stdlib;

public final class UnexpectedStateException extends RuntimeException {
    public UnexpectedStateException(String message) {
        super(message);
    }
}
