/** Stand-in name for an iterator over the entries of an enum (kotlin's AbstractList iterator / ArrayIterator). */
package iterators;

public interface ArrayIterator extends java.util.Iterator {
}
