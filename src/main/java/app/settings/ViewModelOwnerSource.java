package app.settings;

import functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies activity-scoped objects: kind 0 the view model store, 1 the creation extras, any
 * other value the default factory. All go through requireActivity, which throws before the
 * fragment is attached.
 */
public final class ViewModelOwnerSource extends Lambda implements Function0 {
    public final int kind;
    public final IdentityDetailFragment owner;

    public ViewModelOwnerSource(IdentityDetailFragment identityDetailFragment, int n) {
        super(0);
        this.kind = n;
        this.owner = identityDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 1: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }
}
