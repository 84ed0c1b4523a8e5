/*
 * One listener type serves several dialogs. onSelected branches on kind and reads owner and
 * payload with the casts that kind expects, so a mismatched kind and owner fails with
 * ClassCastException. The sort branch updates the shared holder and the stored preference
 * together; the tag branch hands its work to a coroutine tied to the fragment's lifecycle.
 */
package selection;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import app.backup.SortMethod;
import app.backup.SortMethodHolder;
import app.settings.AppearanceSettingsFragment;
import app.settings.TagManageFragment;
import app.settings.TagUpdateCoroutine;
import app.sort.SortMethodText;
import app.vault.Tag;
import dev.galletix.codebook.CodeBookApplication;
import dev.galletix.codebook.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives what a dialog produced. kind picks the owner and the value: 0 hands an entered password
 * to the one-argument callback in payload, 2 stores a sort method chosen for the appearance screen
 * (owner), 4 saves a tag edited for the tag screen (owner), payload being the tag that was edited or
 * null for a new one.
 */
public class DialogResultListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogResultListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final void onSelected(Object value) {
        switch (this.kind) {
            case 0:
                ((Function1) this.payload).invoke(value);
                return;
            case 2: {
                // Kind 2: the new method takes effect in SortMethodHolder at once and is saved
                // under sort_method by its key; apply writes asynchronously.
                SortMethod option = (SortMethod) value;
                AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) this.owner;
                SortMethodHolder.sortMethod = option;
                SharedPreferences.Editor editor = CodeBookApplication.instance.getPreferences().edit();
                editor.putString("sort_method", option.key);
                editor.apply();
                // The summary names the method and adds the reboot notice. If findPreference
                // returns null, only this summary update is skipped.
                Preference preference = fragment.findPreference("sort_method");
                if (preference != null) {
                    preference.setSummary(SortMethodText.describe(fragment.requireContext(), option) + " (" + fragment.getString(R.string.request_reboot) + ")");
                }
                return;
            }
            // Every kind other than 0 and 2 lands here. The coroutine runs in the fragment's
            // lifecycle scope, so it is cancelled if the fragment is destroyed.
            default: {
                TagManageFragment fragment = (TagManageFragment) this.owner;
                Object block = new TagUpdateCoroutine((Tag) this.payload, fragment, (Tag) value, null);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
            }
        }
    }
}
