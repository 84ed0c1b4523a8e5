/** Stand-in name for kotlin.ranges.IntProgression, iterating with a ProgressionIterator. */
package ranges;

public class Progression extends kotlin.ranges.IntProgression {
    public Progression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public ProgressionIterator iterator() {
        return new ProgressionIterator(getFirst(), getLast(), getStep());
    }
}
