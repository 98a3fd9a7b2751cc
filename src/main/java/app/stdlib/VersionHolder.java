package app.stdlib;

public final class VersionHolder {
    public static final VersionHolder instance = new VersionHolder();

    /**
     * Builds a new Version on every call; no instance is needed.
     */
    public static final Version currentVersion() {
        return new Version(2, 0, 20);
    }
}
