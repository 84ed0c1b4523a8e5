/** Stand-in for androidx.navigation.NavDeepLinkBuilder as the inlined navigateUp uses it. */
package navigation;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

public class DeepLinkBuilder {
    public final Context context;
    public final Object intent;
    public UpGraph graph;
    public final Object destinations = new ArrayList<DeepLinkDestination>();

    public DeepLinkBuilder(UpController navController) {
        this.context = navController.activity;
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        this.intent = launchIntent != null ? launchIntent : new Intent();
        ((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.graph = navController.graph;
    }

    /** The stand-in graph holds no other destinations to check. */
    public void verifyAllDestinations() {
    }

    /**
     * Unlike NavDeepLinkBuilder, it does not check that a graph and destinations are set, and puts
     * no destination ids or arguments into the intent.
     */
    public TaskStack createTaskStackBuilder() {
        return new TaskStack(TaskStackBuilder.create(context).addNextIntentWithParentStack(new Intent((Intent) intent)));
    }

    /** androidx.core.app.TaskStackBuilder. */
    public static final class TaskStack {
        public final TaskStackBuilder builder;

        public TaskStack(TaskStackBuilder builder) {
            this.builder = builder;
        }

        public void startActivities() {
            builder.startActivities();
        }
    }
}
