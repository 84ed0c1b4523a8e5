/** Stand-in name for kotlinx.coroutines.IncompleteStateBox (package-private there): boxes an incomplete state. */
package coroutines;

public final class IncompleteStateBox {
    public final IncompleteState state;

    public IncompleteStateBox(IncompleteState state) {
        this.state = state;
    }
}
