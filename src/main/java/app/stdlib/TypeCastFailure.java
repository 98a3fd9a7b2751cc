/*
 * A ClassCastException subtype carrying only a message, so existing ClassCastException handlers
 * still catch it.
 */
package app.stdlib;

public class TypeCastFailure extends ClassCastException {
    public TypeCastFailure(String message) {
        super(message);
    }
}
