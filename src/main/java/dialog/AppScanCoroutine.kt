package dialog

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.adapter.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class AppScanCoroutine(private val host: AppSelectDialog, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /**
     * The app list, icons and labels load on the IO dispatcher, where toList forces the sequence;
     * only the result hand-off switches to Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception is sent to the error continuation on the main thread instead of
        // propagating. This includes requireContext on a detached dialog and getApplicationInfo
        // for a package removed mid-scan.
        try {
            val packageManager: PackageManager = host.requireContext().packageManager

            // 1. Get all installed applications
            val filteredApps = withContext(Dispatchers.IO) { val installedApps: List<ApplicationInfo> = packageManager.getInstalledApplications(
                PackageManager.GET_META_DATA
            )

            // 2. Filter, map and sort the applications lazily as a sequence
            installedApps.asSequence()
                .filter { app ->
                    // Exclude system apps, keep only user-installed apps
                    val appInfo = packageManager.getApplicationInfo(app.packageName, 0)
                    (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                }
                .map { app ->
                    // Get application information
                    val applicationInfo = packageManager.getApplicationInfo(app.packageName, 0)

                    // Build application information object
                    AppInfo(
                        app.packageName,
                        applicationInfo.loadLabel(packageManager).toString(),
                        applicationInfo.loadIcon(packageManager)
                    )
                }
                .sortedWith(Comparator<AppInfo> { a, b ->
                    a.appName.compareTo(b.appName, ignoreCase = true)
                })
                .toList() }

            // 3. Update UI on main thread
            withContext(Dispatchers.Main) {
                LoadAppsSuccessContinuation(host, filteredApps, null).invokeSuspend(Unit)
            }

        } catch (e: Exception) {
            // Handle errors
            withContext(Dispatchers.Main) {
                LoadAppsErrorContinuation(host, e, null).invokeSuspend(Unit)
            }
        }
    }
}
