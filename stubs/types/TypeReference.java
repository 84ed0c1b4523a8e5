/** Stand-in name for kotlin.reflect.KClass. */
package types;

public interface TypeReference extends kotlin.reflect.KClass {
}
