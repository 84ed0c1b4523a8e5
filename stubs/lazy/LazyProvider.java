/** Stand-in name for kotlin.Lazy. */
package lazy;

public interface LazyProvider<T> extends kotlin.Lazy<T> {
}
