/** Stand-in name for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value). */
package app.state;

public class StateHolders {
    public static StateHolder create(Object value) {
        return new StateHolder(value);
    }
}
