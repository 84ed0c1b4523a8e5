package Oooooo;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** Stand-in name for ActivityResultLauncher: hands every call on to the launcher it wraps (OooO00o = launch). */
public class OooOOOO_2 extends ActivityResultLauncher<Intent> {
    private final ActivityResultLauncher<Intent> launcher;

    public OooOOOO_2(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    /** launch */
    public void OooO00o(Intent input) {
        launcher.launch(input);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return launcher.getContract();
    }
}
