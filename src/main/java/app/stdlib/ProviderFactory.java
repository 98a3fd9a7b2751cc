package app.stdlib;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Both methods forward unchanged to LazyKt; createDefault leaves the mode to it.
 */
public abstract class ProviderFactory {
    public static Lazy create(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy createDefault(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
