/**
 * R8 name of the class holding CredentialUtils' library helpers: OooO0OO = closeFinally
 * (closeWithSuppressed), OooO0Oo = compareValues (compareNullable), OooOO0 = lazy(NONE, f).
 */
package app.crypto;

import java.io.Closeable;

public abstract class OooO00o_2 extends CredentialUtils {
    public static void OooO0OO(Closeable closeable, Throwable cause) {
        closeWithSuppressed(closeable, cause);
    }

    public static int OooO0Oo(Comparable first, Comparable second) {
        return compareNullable(first, second);
    }

    public static otp.OtpRequest OooOO0(kotlin.jvm.functions.Function0 initializer) {
        return createLazyProvider(initializer);
    }
}
