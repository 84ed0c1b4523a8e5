/** Stand-in name for kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity (arity first). */
package jvm;

import kotlin.jvm.internal.TypeIntrinsics;

public class ArityChecks {
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
