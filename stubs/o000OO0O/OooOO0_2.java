package o000OO0O;

/** Stand-in name for androidx.fragment.app.DialogFragment (see fragments.BaseFragment). */
public class OooOO0_2 extends base.BaseDialogFragment {
}
