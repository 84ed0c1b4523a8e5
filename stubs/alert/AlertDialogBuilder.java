package alert;

import android.content.Context;

/** Stand-in name for MaterialAlertDialogBuilder (see o0OoO0o.OooO0O0_2). */
public class AlertDialogBuilder extends o0OoO0o.OooO0O0_2 {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
