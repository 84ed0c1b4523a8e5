/** Stand-in name for kotlin.io.LinesSequence (reader.lineSequence(); private there). */
package collections;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

public class LineIterator implements Sequence {
    private final BufferedReader reader;

    /**
     * The int argument is ignored; Kotlin's LinesSequence takes only the reader.
     */
    public LineIterator(int unused, BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        return TextStreamsKt.lineSequence(reader).iterator();
    }
}
