/*
 * Gathers sequence helpers behind one static entry point, where each method forwards its arguments
 * unchanged to another class and returns that result. The methods that build a Flow or Iterator
 * from functions or an iterator delegate to FlowBase or ChargingSessionDao, and every method
 * taking a Flow delegates to BitmapFileSaver.
 */
package app.flow;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FlowKt extends BitmapFileSaver {
    /**
     * The two-argument getIterator function is neither called nor checked here; FlowBase receives
     * it as is.
     */
    public static Flow flowFrom(Function2 getIterator) {
        return FlowBase.flowFrom(getIterator);
    }

    public static Iterator iteratorFrom(Function2 getIterator) {
        return FlowBase.iteratorFrom(getIterator);
    }

    public static Flow flowWith(Object current, Function1 next) {
        return ChargingSessionDao.flowWith(current, next);
    }

    public static Flow flowFromCallback(Function0 produce) {
        return ChargingSessionDao.flowFromCallback(produce);
    }

    public static List toList(Flow flow) {
        return BitmapFileSaver.toList(flow);
    }

    public static Iterable asIterable(Flow flow) {
        return BitmapFileSaver.asIterable(flow);
    }

    /**
     * count is forwarded without any check, so zero or negative values reach
     * BitmapFileSaver.takeFlow exactly as given.
     */
    public static Flow takeFlow(Flow flow, int count) {
        return BitmapFileSaver.takeFlow(flow, count);
    }

    /**
     * index is passed through unchecked, so handling of an out-of-range position rests with
     * BitmapFileSaver.elementAt.
     */
    public static Object elementAt(Flow flow, int index) {
        return BitmapFileSaver.elementAt(flow, index);
    }

    public static Flow filterNotNull(Flow flow) {
        return BitmapFileSaver.filterNotNull(flow);
    }

    public static Object first(Flow flow) {
        return BitmapFileSaver.first(flow);
    }

    /**
     * mask and o travel through untouched with the other arguments; this wrapper fills in no
     * values of its own.
     */
    public static String joinToString(Flow flow, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object o) {
        return BitmapFileSaver.joinToString(flow, separator, prefix, postfix, limit, truncated, transform, mask, o);
    }

    public static Object last(Flow flow) {
        return BitmapFileSaver.last(flow);
    }

    public static Flow filter(Flow flow, Function1 predicate) {
        return BitmapFileSaver.filter(flow, predicate);
    }

    public static Flow onEach(Flow flow, Function1 action) {
        return BitmapFileSaver.onEach(flow, action);
    }

    public static Flow asFlow(Iterator iterator) {
        return ChargingSessionDao.asFlow(iterator);
    }

    public static Flow map(Flow flow, Function1 transform) {
        return BitmapFileSaver.map(flow, transform);
    }
}
