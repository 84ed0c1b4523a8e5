/** Stand-in name for kotlinx.coroutines.BuildersKt.launch; same as coroutines.CoroutineLauncher. */
package app.coroutines;

public class CoroutineLauncher extends coroutines.CoroutineLauncher {
}
