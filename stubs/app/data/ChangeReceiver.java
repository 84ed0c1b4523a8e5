/*
 * Every broadcast runs the manager's startSync, whatever the context or intent; the kind passed in
 * is stored but takes no part.
 */
package app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in name for the broadcast receiver of AppCompat's AutoNightModeManager: a broadcast runs the manager's onChange (startSync). */
public class ChangeReceiver extends BroadcastReceiver {
    private final int kind;
    private final AbstractRepository manager;

    public ChangeReceiver(int kind, AbstractRepository manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.startSync();
    }
}
