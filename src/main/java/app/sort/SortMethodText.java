/*
 * Maps each sort method to its localized label, looked up through the given context.
 */
package app.sort;

import android.content.Context;

import app.backup.SortMethod;
import dev.galletix.codebook.R;

/** The label shown for each sort method. */
public final class SortMethodText {
    private SortMethodText() {}

    /**
     * A null option throws NullPointerException at the switch.
     */
    public static String describe(Context context, SortMethod option) {
        int resId;
        switch (option) {
            case NAME_ASC:
                resId = R.string.sort_name_asc;
                break;
            case NAME_DESC:
                resId = R.string.sort_name_desc;
                break;
            case CREATE_TIME_ASC:
                resId = R.string.sort_create_time_asc;
                break;
            case CREATE_TIME_DESC:
                resId = R.string.sort_create_time_desc;
                break;
            case UPDATE_TIME_ASC:
                resId = R.string.sort_update_time_asc;
                break;
            // Every value not listed above reaches this branch, so any SortMethod added later
            // would also show the update-time-descending label.
            default:
                resId = R.string.sort_update_time_desc;
                break;
        }
        return context.getString(resId);
    }
}
