/*
 * Coroutine body run when loading the app list fails. It ends the host dialog's loading state and
 * logs the error's message.
 */
package dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import common.CodeHelpers;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAppsErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppSelectDialog host;

    public final Exception error;

    public LoadAppsErrorContinuation(AppSelectDialog host, Exception error, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.error = error;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadAppsErrorContinuation continuation =
                (LoadAppsErrorContinuation) this.create((CoroutineScope) scope, (Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAppsErrorContinuation(this.host, this.error, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if this continuation was resumed with a failure, before the host is touched.
        ResultKt.throwOnFailure(result);
        this.host.setLoading(false);
        CodeHelpers.logDebug("加载应用列表失败: ", this.error.getMessage());
        return kotlin.Unit.INSTANCE;
    }
}
