/** Stand-in name for kotlin.sequences.TransformingSequence (internal there): maps each element. */
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class MappingSequence implements Sequence {
    private final Sequence sequence;
    private final Function1 transformer;

    /**
     * The int argument is ignored; Kotlin's TransformingSequence takes only the sequence and the
     * transform.
     */
    public MappingSequence(Sequence sequence, Function1 transformer, int unused) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        final Iterator iterator = sequence.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(iterator.next());
            }
        };
    }
}
