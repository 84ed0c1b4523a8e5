/** Stand-in name for androidx.navigation.NavDeepLinkBuilder as the inlined navigateUp uses it. */
package codebook.dao;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

import navigation.DeepLinkDestination;
import navigation.UpController;
import navigation.UpGraph;

public class OooO0o0_2 {
    public final Context context;
    /** intent. */
    public final Object OooO0oo;
    /** graph. */
    public UpGraph OooO_2;
    /** destinations. */
    public final Object OooOO0 = new ArrayList<DeepLinkDestination>();

    public OooO0o0_2(UpController navController) {
        this.context = navController.activity;
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        this.OooO0oo = launchIntent != null ? launchIntent : new Intent();
        ((Intent) OooO0oo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.OooO_2 = navController.graph;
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
