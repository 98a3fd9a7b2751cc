package app.stdlib;

import kotlin.ExceptionsKt;

/**
 * Static forwarders to ExceptionsKt; nothing here checks arguments for null.
 */
public abstract class ThrowablesKt {
    public static void addSuppressed(Throwable nonNull, Throwable suppressed) {
        ExceptionsKt.addSuppressed(nonNull, suppressed);
    }

    public static String stackTraceToString(Throwable nonNull) {
        return ExceptionsKt.stackTraceToString(nonNull);
    }
}
