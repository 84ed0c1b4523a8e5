/**
 * Stand-in name for Kotlin stdlib helpers (R8 name): OooO0o = enumEntries(values()),
 * OooOOOO = ResultKt.throwOnFailure, OooOO0o = TextStreamsKt.readText.
 */
package o00O0Oo;

import java.io.Reader;

public class OooO00o_2 {
    public static o00OOO0.OooO00o_2 OooO0o(Enum[] entries) {
        return new o00OOO0.OooO00o_2(entries);
    }

    public static void OooOOOO(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static String OooOO0o(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
