/** Stand-in name for kotlinx.coroutines.Job (cancel). */
package concurrent;

public interface CancellableJob {
    void cancel();
}
