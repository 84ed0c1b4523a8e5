/*
 * Supplies the parts that a view model lookup scoped to the hosting activity needs, with kind
 * choosing which part. Kind 0 returns the activity's ViewModelStore, 1 its default creation
 * extras, and any other value its default factory. Each call goes through requireActivity, so it
 * must run while the fragment is attached.
 */
package app.settings;

import functions.ValueSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLambda extends Lambda implements ValueSupplier {
    public final int kind;
    public final TotpDetailFragment owner;

    public ViewModelLambda(TotpDetailFragment totpDetailFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = totpDetailFragment;
    }

    @Override // functions.ValueSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                androidx.lifecycle.ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
