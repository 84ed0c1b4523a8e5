/*
 * Suspend lambda that takes a TagManageFragment and a Tag and hands deletion of that tag to the
 * fragment's TagViewModel, by launching DeleteTagSuspend in the view model's scope. It finishes at
 * once without suspending, so the deletion carries on in that scope after this block returns.
 */
package app.settings;

import app.account.TagViewModel;
import app.account.DeleteTagSuspend;
import app.vault.Tag;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TagRemoveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TagManageFragment fragment;
    public final Tag tag;

    public TagRemoveCoroutine(TagManageFragment fragment, Tag tag, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuationCallback) {
        // Each call makes a fresh instance and runs its body to the end in one pass, so invoke
        // always returns Unit.
        final TagRemoveCoroutine coroutine = (TagRemoveCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuationCallback);
        final Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuationCallback) {
        return new TagRemoveCoroutine(this.fragment, this.tag, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(outcome);
        final TagViewModel searchViewModel = (TagViewModel) this.fragment.tagHelper.getValue();
        final Tag tag = this.tag;
        // Throws NullPointerException if the fragment's tagHelper yields null.
        searchViewModel.getClass();
        Intrinsics.checkNotNullParameter(tag, "tag");
        final DeleteTagSuspend deleteTagCoroutine = new DeleteTagSuspend(searchViewModel, tag, null);
        // viewModelScope is cancelled when the view model is cleared, not when the calling scope
        // ends.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, deleteTagCoroutine);
        return Unit.INSTANCE;
    }
}
