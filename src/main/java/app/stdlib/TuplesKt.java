/*
 * Builds a Kotlin Pair from two values, keeping the arguments in order.
 */
package app.stdlib;

import kotlin.Pair;

public abstract class TuplesKt {
    public static final Pair to(Object obj, Object obj2) {
        return new Pair(obj, obj2);
    }
}
