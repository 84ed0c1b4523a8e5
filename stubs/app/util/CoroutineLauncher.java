/** Stand-in name for kotlinx.coroutines.BuildersKt.launch; same as coroutines.CoroutineLauncher. */
package app.util;

public class CoroutineLauncher extends coroutines.CoroutineLauncher {
}
