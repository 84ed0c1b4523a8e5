/*
 * Adapts a DispatchLambda to the Material date picker's confirm-button listener, passing the
 * selected start and end pair straight to its invoke method.
 */
package dialog;

public final class CallbackHolder implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {
    public final DispatchLambda callback;

    public CallbackHolder(DispatchLambda lambda) {
        this.callback = lambda;
    }

    @Override
    public void onPositiveButtonClick(androidx.core.util.Pair<Long, Long> selection) {
        callback.invoke(selection);
    }
}
