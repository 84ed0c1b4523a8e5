/*
 * Supplies view-model wiring from an owner held in a Lazy. Kinds 0, 2, 4, 6 and 8 return the
 * owner's ViewModelStore. Kinds 1, 3, 5, 7 and 9 return the owner's default creation extras, or
 * empty extras when it has no default factory. Any other kind returns source unchanged. Because
 * the Lazy is read inside invoke, the owner is only initialised when a value is first asked for.
 */
package app.settings;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 0, so it can be passed wherever a no-argument Kotlin function is
 * expected.
 */
public final class StateValueSupplier extends Lambda implements Function0 {
    /**
     * Must match source: kinds 0 to 9 need a Lazy whose value is a ViewModelStoreOwner, or the
     * cast throws, while other kinds accept any object.
     */
    public final int kind;
    public final Object source;

    public StateValueSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The first getValue runs the Lazy's initialiser; later calls reuse the same owner
                // and so return the same store.
                return ((ViewModelStoreOwner) ((Lazy) source).getValue()).getViewModelStore();
            case 1: {
                // Falls back to empty extras when the owner has no default factory.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) source).getValue();
                // The instanceof test keeps owners without a default factory from failing the
                // cast.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Kinds 2 to 9 repeat the 0 and 1 pair unchanged; the kind picks only the branch, not
            // a different result.
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) source).getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) source).getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) source).getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) source).getValue()).getViewModelStore();
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Kinds outside 0 to 9 never touch a Lazy and act as a constant supplier of source.
            default:
                return source;
        }
    }
}
