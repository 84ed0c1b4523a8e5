/** Stand-in name for kotlinx.coroutines.flow.StateFlowKt (R8 name; OooO00o = MutableStateFlow(value)). */
package o00Oo0O0;

public class OooOOo_2 {
    public static OooOo0O_2 OooO00o(Object value) {
        return new OooOo0O_2(value);
    }
}
