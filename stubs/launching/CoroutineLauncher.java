/** Stand-in name for kotlinx.coroutines.BuildersKt.launch; same as coroutines.CoroutineLauncher. */
package launching;

public class CoroutineLauncher extends coroutines.CoroutineLauncher {
}
