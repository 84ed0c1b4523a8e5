/*
 * Loads the saved list sort order once, when the class is first used, from the app's shared
 * preferences. Later code reads and writes the static field.
 */
package app.backup;

import android.content.SharedPreferences;

import collections.ArrayIterator;

import dev.galletix.codebook.CodeBookApplication;

import java.util.Iterator;

public abstract class SortMethodHolder {
    public static SortMethod sortMethod;

    static {
        sortMethod = SortMethod.NAME_ASC;
        SharedPreferences preferences = CodeBookApplication.getInstance().getPreferences();
        // The key "sort_method" is read with "name_asc" as its default value.
        String string = preferences.getString("sort_method", "name_asc");
        if (string == null) {
            string = "name_asc";
        }
        // Looks for the first SortMethod whose key equals the stored string exactly.
        Object match = null;
        Iterator it = SortMethod.entries.iterator();
        while (true) {
            ArrayIterator arrayIterator = (ArrayIterator) it;
            if (!arrayIterator.hasNext()) {
                break;
            }
            Object next = arrayIterator.next();
            if (((SortMethod) next).key.equals(string)) {
                match = next;
                break;
            }
        }
        SortMethod savedMethod = (SortMethod) match;
        // An unknown or stale stored key falls back to NAME_ASC instead of failing.
        sortMethod = savedMethod == null ? SortMethod.NAME_ASC : savedMethod;
    }
}
