/*
 * Drives tag list collection for TagManageFragment as a resumable block: its first run takes the
 * tags view model from the fragment's tagHelper, builds one TagListStateHandler and collects the
 * view model's state with collectLatest, suspending until collection ends. Label 0 starts
 * collecting, label 1 is the resume afterwards, and any other label throws.
 */
package app.settings;

import app.account.TagViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Collects the tag list state of the tags view model for TagManageFragment; each state is handed to
 * TagListStateHandler, and a newer state cancels the handling of an older one.
 */
public final class TagListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before collecting, 1 while collectLatest is suspended.
     */
    public int label;
    public final TagManageFragment fragment;

    public TagListCollector(TagManageFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TagListCollector) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new TagListCollector(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(outcome);
                // The view model is read once per run, when collection starts.
                TagViewModel viewModel = (TagViewModel) this.fragment.tagHelper.getValue();
                // One handler serves the whole collection; its invoke creates a fresh copy for
                // each state, so emissions share no fields.
                TagListStateHandler collector = new TagListStateHandler(this.fragment, null);
                Function2<Object, Continuation<? super Unit>, Object> action = (state, continuation) ->
                        collector.invoke(state, continuation);
                // Set before collectLatest so a resume after suspension only checks for failure.
                this.label = 1;
                if (FlowKt.collectLatest((Flow) (Object) viewModel.state, action, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(outcome);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
