/*
 * Routes a view click to one of four actions chosen by kind, and casts the untyped owner to the
 * type that action needs. The kind and owner given to the constructor must match, or the click
 * fails with ClassCastException.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.settings.HintAction;
import app.settings.HintListFragment;
import dev.galletix.codebook.R;
import dialog.HintAddDialog;

/**
 * One click listener for several screens; kind picks the action and owner: 4
 * closes the password generator (a DialogFragment), 6 closes an activity from its toolbar, 8 opens
 * the link shown in the clicked text (owner: the about screen), 9 asks for a new keyword on a
 * keyword page (HintListFragment).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NavigationClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 4, 6 and 8 falls to default, the add-keyword dialog, so an unknown
        // kind also needs a HintListFragment owner.
        switch (this.kind) {
            case 4:
                ((DialogFragment) this.owner).dismiss();
                return;
            case 6:
                ((Activity) this.owner).finish();
                return;
            case 8: {
                Fragment fragment = (Fragment) this.owner;
                try {
                    // The clicked view must be a TextView, and its text is parsed into the URI
                    // exactly as shown.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TextView) view).getText().toString())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), R.string.open_url_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                HintListFragment fragment = (HintListFragment) this.owner;
                HintAddDialog dialog = new HintAddDialog();
                // HintAction kind 1, bound to the fragment, receives what the dialog returns.
                dialog.hintCallback = new HintAction(fragment, 1);
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                dialog.show(fragment.getChildFragmentManager(), "add_hint");
            }
        }
    }
}
