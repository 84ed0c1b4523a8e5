/** Stand-in name for kotlin.ranges.IntProgression seen as a range (start, endInclusive). */
package ranges;

public class IntStepRange extends Progression {
    public final int start;
    public final int endInclusive;

    public IntStepRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.start = getFirst();
        this.endInclusive = getLast();
    }
}
