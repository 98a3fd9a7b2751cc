/*
 * Runs a Sequence through a subclass-defined iterator loop under a continuation: collect obtains
 * the iterator, hands it to collectIterator, then reports the outcome.
 */
package app.flow;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SuspendCollector {
    public abstract Object process(Object item, Continuation cont);

    public final Object collect(Sequence flow, Continuation cont) {
        Iterator iterator = flow.iterator();

        Object result = collectIterator(iterator, cont);

        // Passing the suspension marker back lets the caller suspend; any other result is dropped
        // in favour of Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    public abstract Object collectIterator(Iterator iterator, Continuation cont);
}
