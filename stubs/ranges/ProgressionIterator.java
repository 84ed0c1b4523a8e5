/** Stand-in name for kotlin.ranges.IntProgressionIterator (its hasNext state is private there). */
package ranges;

import java.util.NoSuchElementException;

public class ProgressionIterator extends collections.PrimitiveIntIterator {
    private final int step;
    private final int finalElement;
    /**
     * This flag is public and writable here, unlike Kotlin's private one, so clearing it ends the
     * iteration early.
     */
    public boolean hasNext;
    private int next;

    public ProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
