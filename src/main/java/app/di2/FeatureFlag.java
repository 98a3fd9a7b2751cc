/*
 * Immutable holder of one boolean flag, read through the field or through getEnabled().
 */
package app.di2;

public final class FeatureFlag {

    public final boolean enabled;

    public FeatureFlag(final boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
