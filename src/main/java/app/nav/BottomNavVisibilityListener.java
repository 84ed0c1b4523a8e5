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
 * Shows the bottom navigation only while the destination is one of the five top-level tabs; every
 * other destination hides it.
 */
public final class BottomNavVisibilityListener implements OnDestinationChangedListener {
    public final OtpDao navHost;

    public BottomNavVisibilityListener(OtpDao otpDao) {
        this.navHost = otpDao;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        OtpDao otpDao = this.navHost;
        Intrinsics.checkNotNullParameter(otpDao, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        // Matching is by exact destination id, so screens nested under a tab still hide the bar.
        int i = navDestination.getId();
        // Visible only on the top-level tab destinations.
        ((DispatchLambda) otpDao.updateAdapter).invoke(i == R.id.navigation_totp || i == R.id.navigation_passwords || i == R.id.navigation_cards || i == R.id.navigation_identities || i == R.id.navigation_ssh_keys);
    }
}
