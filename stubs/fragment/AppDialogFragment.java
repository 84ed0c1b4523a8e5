package fragment;

/** Stand-in name for androidx.fragment.app.DialogFragment (see fragments.BaseFragment). */
public class AppDialogFragment extends base.BaseDialogFragment {
}
