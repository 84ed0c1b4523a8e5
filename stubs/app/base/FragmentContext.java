package app.base;

/** Stand-in name for androidx.fragment.app.Fragment (see Oooooo.Fragment). */
public class FragmentContext extends base.FragmentContext {
}
