/*
 * Supplies, by index, the three producers a view-model lookup needs: 0 gives the ViewModelStore, 1
 * gives the default CreationExtras, and any other value gives the default factory. Each comes from
 * the host activity, so the view model outlives the fragment, and invoke throws if the fragment is
 * not attached.
 */
package app.settings;

import functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
    public final int index;
    public final BankCardDetailFragment fragment;

    public ViewModelProviderLambda(BankCardDetailFragment bankCardDetailFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = bankCardDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                // The factory comes back non-null from the activity and is checked before it is
                // returned.
                androidx.lifecycle.ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
