/*
 * Holds the setup screen's views after one inflation, so callers reach them as fields instead of
 * repeated lookups. inflate builds the layout with no parent and looks up each required child in a
 * fixed order. It returns a binding only when all six views are found, and otherwise throws naming
 * the first one that is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dev.galletix.codebook.R;

/**
 * Binding of activity_setup, the setup screen: logo, the password and biometric buttons, and the
 * two cards that tell why a button is disabled.
 */
public final class ActivitySetupBinding implements ViewBinding {
    /**
     * The inflated layout's root, the view getRoot returns.
     */
    public final View source;
    public final ImageView ivLogo;
    public final MaterialButton btnPassword;
    public final MaterialButton btnBiometric;
    public final MaterialCardView biometricErrorCard;
    public final MaterialCardView passwordErrorCard;
    public final TextView tvBiometricError;

    /**
     * No argument is checked here, so only a binding made by inflate is sure to have non-null
     * fields.
     */
    public ActivitySetupBinding(View root, ImageView ivLogo, MaterialButton btnPassword, MaterialButton btnBiometric,
            MaterialCardView biometricErrorCard, MaterialCardView passwordErrorCard, TextView tvBiometricError) {
        this.source = root;
        this.ivLogo = ivLogo;
        this.btnPassword = btnPassword;
        this.btnBiometric = btnBiometric;
        this.biometricErrorCard = biometricErrorCard;
        this.passwordErrorCard = passwordErrorCard;
        this.tvBiometricError = tvBiometricError;
    }

    public static ActivitySetupBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller places the returned root.
        View view = inflater.inflate(R.layout.activity_setup, null, false);
        // missingId names the view being looked up, for the error when it is absent
        int missingId = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(view, R.id.ivLogo);
        if (ivLogo != null) {
            missingId = R.id.btnPassword;
            MaterialButton btnPassword = ViewBindings.findChildViewById(view, R.id.btnPassword);
            if (btnPassword != null) {
                missingId = R.id.btnBiometric;
                MaterialButton btnBiometric = ViewBindings.findChildViewById(view, R.id.btnBiometric);
                if (btnBiometric != null) {
                    missingId = R.id.biometricErrorCard;
                    MaterialCardView biometricErrorCard = ViewBindings.findChildViewById(view, R.id.biometricErrorCard);
                    if (biometricErrorCard != null) {
                        missingId = R.id.passwordErrorCard;
                        MaterialCardView passwordErrorCard = ViewBindings.findChildViewById(view, R.id.passwordErrorCard);
                        if (passwordErrorCard != null) {
                            missingId = R.id.tvBiometricError;
                            TextView tvBiometricError = ViewBindings.findChildViewById(view, R.id.tvBiometricError);
                            if (tvBiometricError != null) {
                                // Reached only when all six lookups have succeeded.
                                return new ActivitySetupBinding(view, ivLogo, btnPassword, btnBiometric,
                                        biometricErrorCard, passwordErrorCard, tvBiometricError);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's package:type/name form, which is the part of the message
        // that tells which view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        // Any missing view surfaces as a NullPointerException thrown from inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.source;
    }
}
