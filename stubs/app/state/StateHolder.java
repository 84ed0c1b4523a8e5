/** Stand-in name for kotlinx.coroutines.flow.MutableStateFlow; same as o00Oo0O0.OooOo0O_2. */
package app.state;

public class StateHolder extends o00Oo0O0.OooOo0O_2 {
    public StateHolder(Object initialValue) {
        super(initialValue);
    }
}
