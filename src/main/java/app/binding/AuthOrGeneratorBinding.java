/*
 * Stores the views of either of two layouts in shared slots, and which constructor ran decides
 * what each slot holds. Callers read variant first, then cast each slot to the widget that layout
 * places there. getRoot returns the same root field in both cases.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One binding class for two layouts; variant says which. The fields are Views, named after the ids
 * they hold in each layout; callers cast them to the widget their layout has there.
 * <ul>
 * <li>1 activity_auth: password_layout, btn_login, btn_biometric, et_password, iv_logo.</li>
 * <li>2 dialog_password_generator: btn_cancel, btn_generate, slider_length, switch_lowercase,
 * switch_numbers, switch_special, switch_uppercase.</li>
 * </ul>
 */
public final class AuthOrGeneratorBinding implements ViewBinding {
    /**
     * The first constructor always sets 1, while the second stores whatever number the caller
     * passes, so it equals 2 only if the caller passes 2.
     */
    public final int variant;
    public final View root;
    public final View passwordLayoutOrBtnCancel;
    public final View btnLoginOrBtnGenerate;
    public final View btnBiometricOrSliderLength;
    public final View etPasswordOrSwitchLowercase;
    public final View ivLogoOrSwitchNumbers;
    /**
     * switchSpecial and switchUppercase are set only by the second constructor and stay null in
     * variant 1, so check variant before dereferencing them.
     */
    public final View switchSpecial;
    public final View switchUppercase;

    /** activity_auth (variant 1). */
    public AuthOrGeneratorBinding(View root, View passwordLayout, View btnLogin, View btnBiometric, View etPassword, View ivLogo) {
        this.variant = 1;
        this.root = root;
        this.passwordLayoutOrBtnCancel = passwordLayout;
        this.btnLoginOrBtnGenerate = btnLogin;
        this.btnBiometricOrSliderLength = btnBiometric;
        this.etPasswordOrSwitchLowercase = etPassword;
        this.ivLogoOrSwitchNumbers = ivLogo;
        // activity_auth has no views for the last two slots, so they are left null.
        this.switchSpecial = null;
        this.switchUppercase = null;
    }

    /** dialog_password_generator (variant 2). */
    public AuthOrGeneratorBinding(View root, View btnCancel, View btnGenerate, View sliderLength, View switchLowercase,
            View switchNumbers, View switchSpecial, View switchUppercase, int variant) {
        this.variant = variant;
        this.root = root;
        // Slots line up by position: btn_cancel takes the slot password_layout fills in variant 1,
        // and so on down to switch_numbers in the logo's slot.
        this.passwordLayoutOrBtnCancel = btnCancel;
        this.btnLoginOrBtnGenerate = btnGenerate;
        this.btnBiometricOrSliderLength = sliderLength;
        this.etPasswordOrSwitchLowercase = switchLowercase;
        this.ivLogoOrSwitchNumbers = switchNumbers;
        this.switchSpecial = switchSpecial;
        this.switchUppercase = switchUppercase;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
