package fragment;

/** Stand-in name for androidx.fragment.app.DialogFragment (see fragments.BaseFragment). */
public class BaseDialogFragment extends Oooooo.OooOOO_2 {
}
