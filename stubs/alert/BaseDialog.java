package alert;

import android.content.Context;

import android.app.Dialog;

/** Stand-in name for android.app.Dialog. */
public class BaseDialog extends Dialog {
    protected BaseDialog(Context context) {
        super(context);
    }
}
