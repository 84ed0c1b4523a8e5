package fragment;

import android.view.View;

import java.util.HashSet;

/**
 * Stand-in name for the fragment library's SpecialEffectsController.Operation (internal): the
 * fragment with its view, the final view state, and the signals still pending; complete runs
 * once they are all gone.
 */
public class Operation {
    public final FragmentView fragment;
    public final int finalState;
    public final HashSet<androidx.core.os.CancellationSignal> pendingSignals = new HashSet<>();
    private final Runnable onComplete;

    public Operation(FragmentView fragment, int finalState, Runnable onComplete) {
        this.fragment = fragment;
        this.finalState = finalState;
        this.onComplete = onComplete;
    }

    public void complete() {
        // Runs onComplete on every call; the library's complete returns at once if the operation
        // is already complete.
        onComplete.run();
    }

    /** The operation's fragment as it reads it (its view field). */
    public static class FragmentView {
        public final View mView;

        public FragmentView(View view) {
            this.mView = view;
        }
    }
}
