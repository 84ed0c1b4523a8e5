package app.nav;

import android.os.Bundle;

import codebook.dao.OtpDao;

import dialog.DispatchLambda;

import dev.galletix.codebook.R;

import androidx.navigation.NavController;
import androidx.navigation.NavController.OnDestinationChangedListener;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the add button only while the destination is one of the five top-level tabs; every
 * other destination hides it.
 */
public final class AddButtonVisibilityListener implements OnDestinationChangedListener {
    public final OtpDao fabVisibility;

    public AddButtonVisibilityListener(OtpDao otpDao) {
        this.fabVisibility = otpDao;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        OtpDao otpDao = this.fabVisibility;
        Intrinsics.checkNotNullParameter(otpDao, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Matching is by exact destination id, so screens nested under a tab still hide the button.
        int destinationId = navDestination.getId();
        // Visible only on the top-level tab destinations.
        ((DispatchLambda) otpDao.updateAdapter).invoke(destinationId == R.id.navigation_totp || destinationId == R.id.navigation_passwords || destinationId == R.id.navigation_cards || destinationId == R.id.navigation_identities || destinationId == R.id.navigation_ssh_keys);
    }
}
