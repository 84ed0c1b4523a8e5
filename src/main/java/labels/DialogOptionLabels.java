package labels;

import android.content.Context;

import app.backup.DialogOption;
import app.sort.SortMethodText;

/** The sort dialog's name for SortMethodText. */
public final class DialogOptionLabels {
    private DialogOptionLabels() {}

    public static String getLabel(Context context, DialogOption option) {
        return SortMethodText.describe(context, option);
    }
}
