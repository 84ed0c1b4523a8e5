package fragments;

/** Stand-in name for androidx.fragment.app.Fragment (see Oooooo.Fragment). */
public class FragmentContext extends Oooooo.Fragment {
}
