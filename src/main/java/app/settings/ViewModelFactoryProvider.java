package app.settings;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies objects on demand, chosen by index. Indexes 0 and 1 return values from requireActivity(), and
 * any other index returns the default view model provider factory.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int index;
    public final AppDetailFragment owner;

    public ViewModelFactoryProvider(AppDetailFragment detailFragment, int i) {
        super(0);
        this.index = i;
        this.owner = detailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }
    }
}
