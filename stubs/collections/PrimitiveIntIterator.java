/** Stand-in name for kotlin.collections.IntIterator. */
package collections;

public abstract class PrimitiveIntIterator extends kotlin.collections.IntIterator {
}
