/*
 * Provides one shared sequence whose iterator is already exhausted; take returns that same
 * instance whatever count is given.
 */
package app.flow;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * A flow that does not emit any elements.
 */
public final class EmptyFlow implements Sequence {
    public static final EmptyFlow INSTANCE = new EmptyFlow();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    public EmptyFlow take(int count) {
        return INSTANCE;
    }
}
