/*
 * Implements Kotlin's Lazy for a value already known at construction. getValue returns the stored
 * value, isInitialized is always true, and toString prints the value, giving "null" for null.
 */
package app.stdlib;

import java.io.Serializable;

import kotlin.Lazy;

public final class InitializedLazy implements Lazy, Serializable {
    public final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
