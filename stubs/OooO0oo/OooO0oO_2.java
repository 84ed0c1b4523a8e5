package OooO0oo;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in name for AlertController.AlertParams (the dialog builder's private P). The code sets
 * these fields on {@code builder.params}; the builder hands them to its public setters in create().
 */
public class OooO0oO_2 {
    public CharSequence title;
    /** message (R8 name) */
    public CharSequence OooO0oO;
    public CharSequence message;
    public int icon;
    /** view (R8 name) */
    public View OooOOo;
    public View view;
    public View customView;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnDismissListener onDismissListener;
}
