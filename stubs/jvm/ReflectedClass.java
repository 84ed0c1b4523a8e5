/** Stand-in name for kotlin.jvm.internal.ClassBasedDeclarationContainer (getJavaClass = getJClass). */
package jvm;

public interface ReflectedClass {
    Class getJavaClass();
}
