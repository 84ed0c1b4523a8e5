/** Stand-in name for kotlin.collections.ArrayAsCollection (arrayListOf's view of its arguments; internal there). */
package collections;

import java.util.AbstractCollection;
import java.util.Iterator;
import kotlin.collections.ArraysKt;

public class ArrayAsCollection extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayAsCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator iterator() {
        return ArraysKt.asList(values).iterator();
    }

    @Override
    public Object[] toArray() {
        // clone keeps the element type; Kotlin copies into a plain Object[].
        return isVarargs && values.getClass() == Object[].class ? values : values.clone();
    }
}
