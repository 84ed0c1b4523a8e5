/*
 * Coroutine body run with a successfully loaded app list. It installs the list in the host dialog,
 * submits it to the adapter and ends the loading state. When a package is already selected, it
 * also records that package's position in selectedPosition.
 */
package dialog;

import app.adapter.AppListAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import java.util.Iterator;
import java.util.List;
import app.adapter.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.scanner.AppUtilsKt;

public final class LoadAppsSuccessContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppSelectDialog host;

    public final List apps;

    public LoadAppsSuccessContinuation(AppSelectDialog host, List apps, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.apps = apps;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a copy for the given completion and returns whatever its invokeSuspend returns.
        return ((LoadAppsSuccessContinuation) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAppsSuccessContinuation(this.host, this.apps, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // apps and filteredApps point to the same list, so the filtered view starts out as the
        // full list.
        this.host.apps = this.apps;
        this.host.filteredApps = this.apps;
        AppListAdapter adapter = this.host.appListAdapter;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached. The host's adapter must be set before loading finishes.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        adapter.submitList(this.apps);
        this.host.setLoading(false);
        AppUtilsKt.logDebug("加载完成: count=" + this.apps.size());
        String selected = this.host.selectedPackage;
        if (selected != null) {
            // 查找已选应用在列表中的位置，找不到时为 -1
            int index = 0;
            Iterator iterator = this.host.apps.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }

                // Matches by package name over host.apps, which is the list just stored. Example:
                // packages [a, b, c] with b selected stop at index 1; with z selected the iterator
                // runs out and index becomes -1.
                if (Intrinsics.areEqual(((AppInfo) iterator.next()).packageName, selected)) {
                    break;
                }
                index++;
            }

            this.host.selectedPosition = index;
            return kotlin.Unit.INSTANCE;
        }

        return null;
    }
}
