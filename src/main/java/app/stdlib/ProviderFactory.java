package app.stdlib;

import functions.Action2;

/**
 * Both methods forward unchanged to LazyFactories; createDefault leaves the mode to it.
 */
public abstract class ProviderFactory extends ProviderFactoryBase {
    public static Lazy create(LazyThreadSafetyMode mode, Action2 initializer) {
        return LazyFactories.create(mode, initializer);
    }

    public static Lazy createDefault(Action2 initializer) {
        return LazyFactories.createDefault(initializer);
    }
}
