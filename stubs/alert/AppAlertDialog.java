package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Stand-in name for androidx.appcompat.app.AlertDialog. */
public class AppAlertDialog extends AlertDialog {
    protected AppAlertDialog(Context context) {
        super(context);
    }
}
