/** Stand-in name for androidx.emoji2.viewsintegration.EmojiEditTextHelper's helper over an EditText. */
package app.data;

import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public class EditTextWrapper {
    public final EditText editText;
    public final EmojiEditTextHelper helper;

    public EditTextWrapper(EditText editText) {
        this.editText = editText;
        this.helper = new EmojiEditTextHelper(editText);
    }
}
