/*
 * Handles each emitted state of the tag list collection: invoke makes a copy that holds the new
 * state and runs it at once. For TagResults, the list goes to the adapter and the empty view is
 * shown exactly when that list is empty; every other state returns without touching the screen.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.account.TagError;
import app.account.TagIdle;
import app.account.TagResults;
import app.account.TagState;
import app.binding.MultiLayoutBinding;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import listing.CodeBookAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

/**
 * Collects TagState emissions for TagManageFragment. Only TagResults changes the screen.
 */
public final class TagListStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state being handled, set by create; the handler that TagListCollector builds directly
     * leaves it null.
     */
    public Object result;

    public final TagManageFragment fragment;

    public TagListStateHandler(TagManageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // Each emission gets a fresh instance carrying that state in result, and it runs at once.
        TagListStateHandler collector = (TagListStateHandler) create((TagState) input, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        collector.invokeSuspend(result);
        // Returns Unit without checking invokeSuspend's result, which is always Unit because the
        // body has no suspension point.
        return result;
    }

    @Override
    public final Continuation create(final Object result, final Continuation completion) {
        final TagListStateHandler stateHandler = new TagListStateHandler(this.fragment, completion);
        // Stores the emitted state for invokeSuspend to read; completion is the collector's
        // continuation.
        stateHandler.result = result;
        return stateHandler;
    }

    @Override
    public final Object invokeSuspend(final Object outcome) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown before any UI work.
        ResultKt.throwOnFailure(outcome);

        final TagState detailState = (TagState) this.result;

        if (detailState instanceof TagResults) {
            final TagManageFragment fragment = this.fragment;

            // The adapter must be set before the first results arrive, or this throws.
            final CodeBookAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            final TagResults results = (TagResults) detailState;

            // The adapter gets results.data first, then the same list decides the empty view.
            adapter.submitList(results.data);

            final MultiLayoutBinding binding = fragment.binding;
            // Collection must not outlive the fragment's view, since the binding is asserted
            // non-null here.
            Intrinsics.checkNotNull(binding);

            final List data = results.data;
            // emptyView is cast to TextView, so a view of another type throws ClassCastException.
            final TextView emptyStateView = (TextView) binding.emptyView;
            int visibility;

            // An empty list shows the empty-state view (0 is VISIBLE). Any items hide it (8 is
            // GONE).
            if (data.isEmpty()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            // Example: results with three tags set the empty view to GONE, and results with none
            // set it to VISIBLE.
            emptyStateView.setVisibility(visibility);
        } else {
            // Idle and error states leave the list and the empty view unchanged.
            if (detailState instanceof TagIdle) {
                // Idle state needs no update
            } else {
                boolean isError = detailState instanceof TagError;
            }
        }

        return Unit.INSTANCE;
    }
}
