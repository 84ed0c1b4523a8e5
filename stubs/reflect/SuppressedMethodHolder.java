/** Stand-in name for the Kotlin stdlib's reflective Throwable.addSuppressed holder (ReflectThrowable). */
package reflect;

import java.lang.reflect.Method;

public final class SuppressedMethodHolder {
    public static final Method addSuppressed = find();

    private SuppressedMethodHolder() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
