/** Stand-in name for the iterator of kotlin's AbstractList (over a list by index). */
package iterators;

public interface IndexedIterator extends java.util.Iterator {
}
