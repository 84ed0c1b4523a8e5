/** Stand-in name for kotlin.jvm.internal.Reflection (R8 name; OooO00o = getOrCreateKotlinClass). */
package oOooo0o;

import kotlin.reflect.KClass;

public class OooOOOo_2 {
    public static KClass OooO00o(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
