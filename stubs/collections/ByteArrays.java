/** Stand-in name for kotlin.collections.ArraysKt helpers: copyOfRange, indexOf, sliceArray. */
package collections;

import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;
import ranges.IntRangeCheck;

public class ByteArrays {
    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    public static byte[] slice(byte[] array, IntRangeCheck indices) {
        return ArraysKt.sliceArray(array, new IntRange(indices.getFirst(), indices.getLast()));
    }
}
