/**
 * Stand-in for kotlin.coroutines.CoroutineContext.Element as far as a Java class implements it: only its
 * key (the real interface's other members have no default bodies on the JVM).
 */
package coroutines;

public interface ContextElement {
    kotlin.coroutines.CoroutineContext.Key getKey();
}
