/*
 * Suspend lambda that saves a tag through the fragment's TagViewModel. It adds the tag when
 * tagState is null and updates it otherwise. The chosen suspend block is launched in the view
 * model's scope, and this body returns at once without suspending.
 */
package app.settings;

import app.account.AddTagSuspend;
import app.account.TagViewModel;
import app.account.UpdateTagSuspend;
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

public final class TagUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Decides between add and update: null means the tag is new. Only nullness is checked, and the
     * tag that gets saved is always the separate tag field.
     */
    public final Tag tagState;
    public final TagManageFragment fragment;
    public final Tag tag;

    public TagUpdateCoroutine(Tag tagState, TagManageFragment fragment, Tag tag, Continuation completion) {
        super(2, completion);
        this.tagState = tagState;
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuationCallback) {
        // Each call builds a new instance that carries the same three values, runs its body once
        // and returns Unit.
        final TagUpdateCoroutine coroutine = (TagUpdateCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuationCallback);
        final Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuationCallback) {
        return new TagUpdateCoroutine(this.tagState, this.fragment, this.tag, continuationCallback);
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before either branch runs.
        ResultKt.throwOnFailure(outcome);
        final Tag tagState = this.tagState;
        // Example: a null tagState with tag T launches AddTagSuspend for T. Any non-null tagState
        // launches UpdateTagSuspend for T instead.
        if (tagState == null) {
            final TagViewModel searchViewModel = (TagViewModel) this.fragment.tagHelper.getValue();
            final Tag tag = this.tag;
            searchViewModel.getClass();
            Intrinsics.checkNotNullParameter(tag, "tag");
            final AddTagSuspend addTagCoroutine = new AddTagSuspend(searchViewModel, tag, null);
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(searchViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, addTagCoroutine);
        } else {
            final TagViewModel existingTagViewModel = (TagViewModel) this.fragment.tagHelper.getValue();
            final Tag existingTag = this.tag;
            existingTagViewModel.getClass();
            Intrinsics.checkNotNullParameter(existingTag, "tag");
            final UpdateTagSuspend updateTagCoroutine = new UpdateTagSuspend(existingTagViewModel, existingTag, null);
            // Both branches launch in viewModelScope, so the save keeps running after the caller's
            // scope ends and is cancelled only if the view model is cleared.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(existingTagViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, updateTagCoroutine);
        }
        return Unit.INSTANCE;
    }
}
