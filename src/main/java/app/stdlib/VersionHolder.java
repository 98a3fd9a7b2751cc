/*
 * Exposes a shared instance and a static method that builds a fresh KotlinVersion from fixed
 * major, minor and patch numbers on every call.
 */
package app.stdlib;

import kotlin.KotlinVersion;

public final class VersionHolder {
    public static final VersionHolder instance = new VersionHolder();

    public static final KotlinVersion currentVersion() {
        return new KotlinVersion(2, 0, 20);
    }
}
