/** Stand-in name for kotlin.sequences.SequencesKt: constrainOnce, mapNotNull, generateSequence. */
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class Sequences {
    public static Sequence constrainOnce(Sequence sequence) {
        return SequencesKt.constrainOnce(sequence);
    }

    public static FilteringSequence mapNotNull(Sequence sequence, Function1 transform) {
        return new FilteringSequence(new MappingSequence(sequence, transform, 1), false, new Function1() {
            @Override
            public Object invoke(Object it) {
                return it == null;
            }
        });
    }

    public static Sequence generate(Object seed, Function1 nextFunction) {
        return SequencesKt.generateSequence(seed, nextFunction);
    }
}
