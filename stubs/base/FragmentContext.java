package base;

/** Stand-in name for androidx.fragment.app.Fragment (see Oooooo.Fragment). */
public class FragmentContext extends app.fragment.FragmentContext {
}
