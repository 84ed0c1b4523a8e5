/** Stand-in name for kotlin.collections.AbstractList (base of read-only lists such as enum entries). */
package o00OO0o;

public abstract class OooO0OO_2<E> extends java.util.AbstractList<E> {
    @Override
    public java.util.Iterator<E> iterator() {
        return new iteration.IndexedIterator(0, this);
    }
}
