/*
 * Turns an entered password into a background backup transfer for one chosen document Uri. The
 * fragment and Uri are bound at construction. The kind field picks the direction: 0 starts an
 * export through ExportDataCoroutine, and any other value starts an import through
 * ImportDataCoroutine. invoke receives the password string, launches a new coroutine on the IO
 * dispatcher and returns Unit at once, so the outcome appears only through what that coroutine
 * does later.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BackupTransferStarter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public  final DataSettingsFragment settingsFragment;
    public final Uri exportUri;
    /**
     * Selects the branch in invoke. Only 0 exports; every other value, not just 1, imports.
     */
    public final int kind;

    public BackupTransferStarter(DataSettingsFragment dataSettingsFragment, Uri uri, int kind) {
        super(1);
        this.kind = kind;
        this.settingsFragment = dataSettingsFragment;
        this.exportUri = uri;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String password = (String) value;
                // A null password fails here with the Kotlin parameter check, before any coroutine
                // is launched.
                Intrinsics.checkNotNullParameter(password, "password");
                Uri uri = this.exportUri;
                DataSettingsFragment fragment = this.settingsFragment;
                // getClass throws a NullPointerException here if the fragment is null; its result
                // is not used.
                fragment.getClass();
                // The debug log is written only on the export path, never on the import path.
                app.scanner.AppUtilsKt.logDebug("开始导出数据");
                // Each call creates a new scope that is not stored, and the Job returned by launch
                // is discarded, so nothing in this class can cancel or await the transfer.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ExportDataCoroutine(fragment, uri, password, null));
                return kotlin.Unit.INSTANCE;
            default:
                String password2 = (String) value;
                Intrinsics.checkNotNullParameter(password2, "password");
                Uri uri2 = this.exportUri;
                DataSettingsFragment fragment2 = this.settingsFragment;
                fragment2.getClass();
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ImportDataCoroutine(fragment2, uri2, password2, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
