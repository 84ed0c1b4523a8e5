/** Stand-in name for the iterator of kotlin.sequences.FilteringSequence. */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator implements Iterator {
    private final FilteringSequence source;
    private final Iterator iterator;
    private int nextState = -1;
    private Object nextItem;

    public FilteringIterator(FilteringSequence source) {
        this.source = source;
        this.iterator = source.sequence.iterator();
    }

    private void calcNext() {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((Boolean) source.predicate.invoke(item)).booleanValue() == source.sendWhen) {
                nextItem = item;
                nextState = 1;
                return;
            }
        }
        nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (nextState == -1) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        nextItem = null;
        nextState = -1;
        return result;
    }
}
