/** Stand-in name for kotlinx.coroutines.BuildersKt.launch; same as coroutines.CoroutineLauncher. */
package launcher;

public class CoroutineLauncher extends coroutines.CoroutineLauncher {
}
