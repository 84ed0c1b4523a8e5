/** Stand-in name for kotlinx.coroutines.Incomplete (a job state that is not final yet; package-private there). */
package coroutines;

public interface IncompleteState {
    boolean isActive();
}
