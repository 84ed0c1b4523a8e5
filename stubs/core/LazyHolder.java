/** Stand-in name for kotlin.Lazy. */
package core;

public interface LazyHolder<T> extends kotlin.Lazy<T> {
}
