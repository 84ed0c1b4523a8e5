/** Stand-in name for kotlin.ranges.IntRange (final there): start..endInclusive, step 1. */
package ranges;

public class IntRangeCheck extends IntStepRange {
    public static final IntRangeCheck EMPTY = new IntRangeCheck(1, 0, 1);

    /**
     * Accepts any step, unlike Kotlin's IntRange, whose step is always 1.
     */
    public IntRangeCheck(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    public boolean contains(int value) {
        return start <= value && value <= endInclusive;
    }

    @Override
    public boolean isEmpty() {
        return start > endInclusive;
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
