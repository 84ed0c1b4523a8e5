/** Stand-in name for kotlin.collections.ArraysKt.sliceArray(array, indices), given the code's own IntRange stand-in. */
package collections;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;
import ranges.IntRangeCheck;

public class ByteArrays {
    public static byte[] slice(byte[] array, IntRangeCheck indices) {
        return ArraysKt.sliceArray(array, new IntRange(indices.getFirst(), indices.getLast()));
    }
}
