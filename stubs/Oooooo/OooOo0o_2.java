package Oooooo;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in name for androidx.fragment.app.Fragment as one caller holds it (a settings page):
 * the two R8 members it calls, o000oOoO = startActivity and OoooO00 = requireContext.
 */
public interface OooOo0o_2 {
    void o000oOoO(Intent intent);

    Context OoooO00();
}
