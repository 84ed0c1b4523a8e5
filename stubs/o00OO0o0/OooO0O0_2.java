/** Stand-in name for kotlin.Lazy. */
package o00OO0o0;

public interface OooO0O0_2<T> extends kotlin.Lazy<T> {
}
