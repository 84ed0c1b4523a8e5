/*
 * Wraps a NavFragmentProvider and asks it afresh on every get() call, so the result follows
 * whatever fragment is current at that moment.
 */
package app.barcode;

import androidx.fragment.app.Fragment;

import app.autofill3.NavFragmentProvider;

/**
 * Gives the fragment the main screen's nav host shows right now, so the tag filter and the search
 * reach the list on screen.
 */
public final class FragmentHolder {
    public final NavFragmentProvider provider;

    public FragmentHolder(NavFragmentProvider provider) {
        this.provider = provider;
    }

    public final Fragment get() {
        return provider.getCurrentFragment();
    }
}
