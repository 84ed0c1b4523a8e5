/** Stand-in name for kotlinx.coroutines.IncompleteStateBox (package-private there): boxes an incomplete state. */
package coroutines;

public final class IncompleteStateBox {
    public final kotlinx.coroutines.Incomplete state;

    public IncompleteStateBox(kotlinx.coroutines.Incomplete state) {
        this.state = state;
    }
}
