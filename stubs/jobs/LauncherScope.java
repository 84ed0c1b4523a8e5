/** Stand-in name for kotlinx.coroutines.CoroutineScope. */
package jobs;

public interface LauncherScope extends kotlinx.coroutines.CoroutineScope {
}
