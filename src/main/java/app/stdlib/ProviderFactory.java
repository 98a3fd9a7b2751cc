package app.stdlib;

import kotlin.jvm.functions.Function0;

/**
 * Both methods forward unchanged to LazyFactories; createDefault leaves the mode to it.
 */
public abstract class ProviderFactory extends ProviderFactoryBase {
    public static Lazy create(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyFactories.create(mode, initializer);
    }

    public static Lazy createDefault(Function0 initializer) {
        return LazyFactories.createDefault(initializer);
    }
}
