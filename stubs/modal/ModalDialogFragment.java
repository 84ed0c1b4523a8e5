package modal;

/** Stand-in name for androidx.fragment.app.DialogFragment (see fragments.BaseFragment). */
public class ModalDialogFragment extends fragments.BaseDialogFragment {
}
