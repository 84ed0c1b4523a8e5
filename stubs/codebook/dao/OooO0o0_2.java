/** Stand-in name for androidx.navigation.NavDeepLinkBuilder as the inlined navigateUp uses it. */
package codebook.dao;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

import o00O0O.OooOo0O_2;
import o00O0O.OooOoO_2;
import o00O0O.OooOoo0_2;

public class OooO0o0_2 {
    public final Context context;
    /** intent. */
    public final Object OooO0oo;
    /** graph. */
    public OooOoO_2 OooO_2;
    /** destinations. */
    public final Object OooOO0 = new ArrayList<OooOo0O_2>();

    public OooO0o0_2(OooOoo0_2 navController) {
        this.context = navController.OooO0O0;
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        this.OooO0oo = launchIntent != null ? launchIntent : new Intent();
        ((Intent) OooO0oo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.OooO_2 = navController.OooO0OO;
    }

    /** verifyAllDestinations: the stand-in graph holds no other destinations to check. */
    public void OooOooO() {
    }

    /** createTaskStackBuilder. */
    public TaskStack OooO() {
        return new TaskStack(TaskStackBuilder.create(context).addNextIntentWithParentStack(new Intent((Intent) OooO0oo)));
    }

    /** androidx.core.app.TaskStackBuilder (startActivities = OooO0oO). */
    public static final class TaskStack {
        public final TaskStackBuilder builder;

        public TaskStack(TaskStackBuilder builder) {
            this.builder = builder;
        }

        public void OooO0oO() {
            builder.startActivities();
        }
    }
}
