/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved view model owner. The owner is read
 * on each invoke, and its default factory wins over the fragment's.
 */
package settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory producer of a list fragment's view model (kinds 0 apps, 1 cards, 2 identities, 3 SSH keys,
 * 4 TOTP): the owner's default factory when it has one, otherwise the fragment's.
 */
public final class ViewModelFactory extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactory(Fragment fragment, Lazy ownerLazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // getValue resolves the Lazy on first use, so the owner is obtained only when a factory is
        // first needed.
        Object owner = ownerLazy.getValue();
        // An owner with no default factory, or whose default is null, falls back to the fragment's
        // factory; kind does not change this choice.
        HasDefaultViewModelProviderFactory withFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (withFactory != null) {
            ViewModelProvider.Factory factory = withFactory.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
