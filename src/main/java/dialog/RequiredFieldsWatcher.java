/*
 * A text watcher on the bank card form's required inputs. After any change it rechecks all listed
 * fields and enables or disables the form's third button. Only afterTextChanged does work; the
 * other two callbacks are empty.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.text.StringsKt;
import app.binding.BankCardOrSshKeyBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredFieldsWatcher implements TextWatcher {
    public final List fields;
    public final BankCardEditFragment owner;

    /**
     * The check reads every listed field, not just the edited text, so the result is the same
     * whichever watched field changed.
     */
    public RequiredFieldsWatcher(BankCardEditFragment owner, List<EditText> fields) {
        this.owner = owner;
        this.fields = fields;
    }

    // Enables the save button only while every required field has non-blank text
    @Override
    public void afterTextChanged(Editable editable) {
        BankCardOrSshKeyBinding binding = this.owner.binding;
        Intrinsics.checkNotNull(binding);
        boolean allNotBlank = true;
        List list = this.fields;
        // An empty list leaves allNotBlank true and enables the button; a null or blank text, such
        // as only spaces, disables it and ends the loop early.
        if (list == null || !list.isEmpty()) {
            Iterator iterator = this.fields.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                EditText field = (EditText)element;
                Editable text = field.getText();
                if (text != null && !StringsKt.isBlank(text)) {
                    continue;
                }
                allNotBlank = false;
                break;
            }
        }
        binding.thirdButton.setEnabled(allNotBlank);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
