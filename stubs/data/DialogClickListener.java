package data;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Stand-in name for androidx.appcompat.app.AlertDialog. */
public class DialogClickListener extends AlertDialog {
    protected DialogClickListener(Context context) {
        super(context);
    }
}
