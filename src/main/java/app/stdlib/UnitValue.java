/*
 * Shared singleton standing for Kotlin's Unit. Its toString returns the Kotlin Unit class name.
 */
package app.stdlib;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
