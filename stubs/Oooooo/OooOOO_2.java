package Oooooo;

/** Stand-in name for androidx.fragment.app.DialogFragment (see fragments.BaseFragment). */
public class OooOOO_2 extends fragments.BaseFragment {
}
