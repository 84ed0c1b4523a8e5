/** Stand-in name for kotlin.text.Charsets (R8 name; OooO00o = UTF_8). */
package o00OoOoO;

import java.nio.charset.Charset;

public final class OooO00o_2 {
    public static final Charset OooO00o = kotlin.text.Charsets.UTF_8;

    private OooO00o_2() {
    }
}
