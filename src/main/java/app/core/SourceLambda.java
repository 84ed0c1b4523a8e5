/*
 * Packs several zero-argument callbacks into one class: kind picks the behavior inside invoke, and
 * source is the object that behavior acts on, cast to whatever that kind expects. Kinds 0, 3 and 5
 * act for their effect and return Unit; every other kind returns a value.
 */
package app.core;

import android.view.autofill.AutofillManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import app.drawer.DrawerManager;
import app.main.MainScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Project Function0 merged by kind. 0 closes the main screen's drawer after a tag was chosen; 3 and
 * 5 report a successful biometric unlock or setup to AuthActivity or SetupActivity; 7, 10, 12, 15,
 * 17 give the list fragment itself as the view model owner, and 8, 11, 13, 16, 18 resolve the owner
 * producer they wrap; 9 and 14 give the AutofillManager of the settings fragment.
 */
public final class SourceLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    /**
     * Its real class depends on kind, and pairing a kind with the wrong kind of source throws
     * ClassCastException only when invoke runs.
     */
    public final Object source;

    public SourceLambda(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DrawerManager drawerManager = ((MainScreenState) this.source).drawerManager;
                // A null drawerManager is skipped, so invoking before it is set does nothing and
                // still returns Unit.
                if (drawerManager != null) {
                    drawerManager.drawerLayout.closeDrawers();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                // Biometric unlock succeeded.
                ((dev.galletix.codebook.ui.activity.AuthActivity) this.source).onAuthSuccess();
                return kotlin.Unit.INSTANCE;
            case 5:
                // Biometric setup confirmed by a first authentication.
                ((dev.galletix.codebook.ui.activity.SetupActivity) this.source).onSetupComplete();
                return kotlin.Unit.INSTANCE;
            case 8:
            case 11:
            case 13:
            case 16:
            case 18:
                // The wrapped producer is called again on every invoke, and nothing is cached
                // here.
                return (ViewModelStoreOwner) ((Function0) this.source).invoke();
            case 9:
            case 14:
                return ((Fragment) this.source).requireContext().getSystemService(AutofillManager.class);
            default:
                // Kinds 7, 10, 12, 15 and 17, and any number not listed, return source itself; for
                // example, kind 7 built with a fragment yields that fragment.
                return this.source;
        }
    }
}
