/*
 * Holds one shared, eagerly created DefaultObject instance in a static field.
 */
package app.stdlib;

public final class DefaultObject {
    public static final DefaultObject instance = new DefaultObject();
}
