package app.stdlib;

/**
 * Static forwarders to PlatformThrowables; nothing here checks arguments for null.
 */
public abstract class ThrowablesKt extends PlatformThrowables {
    public static void addSuppressed(Throwable nonNull, Throwable suppressed) {
        PlatformThrowables.addSuppressed(nonNull, suppressed);
    }

    public static String stackTraceToString(Throwable nonNull) {
        return PlatformThrowables.stackTraceToString(nonNull);
    }
}
