/** Stand-in name for kotlin.coroutines.Continuation (R8 name). */
package oo0O;

public interface OooO0Oo_2<T> extends kotlin.coroutines.Continuation<T> {
}
