/*
 * Adapts a picker result to the account edit fragment. onSelected forwards both values to invoke,
 * which always casts owner to AccountEditFragment whatever kind holds, stores the package name and
 * refreshes the select button; appName reaches invoke but is not stored.
 */
package dialog;

import app.scanner.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the app the picker confirmed. Kind 0: the account dialog links the entry to that
 * package (null clears the link) and updates its select button.
 */
public final class AppSelectedLambda extends Lambda<Unit> implements Function2<Object, Object, Unit>, SelectionCallback {
    public final int kind;
    public final Object owner;

    public AppSelectedLambda(int kind, Object owner) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSelected(String packageName, String appName) {
        invoke(packageName, appName);
    }

    @Override
    public final Unit invoke(Object packageName, Object appName) {
        AccountEditFragment fragment = (AccountEditFragment) this.owner;
        // Set before updateSelectButton so the button reflects the new choice.
        fragment.selectedPackage = (String) packageName;
        fragment.updateSelectButton();
        AppUtilsKt.logDebug("选择关联应用: packageName=" + packageName);
        return Unit.INSTANCE;
    }
}
