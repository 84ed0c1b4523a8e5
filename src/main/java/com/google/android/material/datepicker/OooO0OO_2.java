package com.google.android.material.datepicker;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One binding class for two layouts (a project class that lives in this package); variant says
 * which. The fields are Views; callers cast them to the widget their layout has there.
 * <ul>
 * <li>1 activity_auth: OooO passwordLayout, OooOO0 btnLogin, OooOO0O btnBiometric,
 * OooOO0o etPassword, OooOOO0 ivLogo.</li>
 * <li>2 dialog_password_generator: OooO btn_cancel, OooOO0 btn_generate, OooOO0O slider_length,
 * OooOO0o switch_lowercase, OooOOO0 switch_numbers, OooOOO_3 switch_special,
 * OooOOOO switch_uppercase.</li>
 * </ul>
 */
public final class OooO0OO_2 implements ViewBinding {
    public final int variant;
    public final View OooO0o0;
    public final View OooO;
    public final View OooOO0;
    public final View OooOO0O;
    public final View OooOO0o;
    public final View OooOOO0;
    public final View OooOOO_3;
    public final View OooOOOO;

    /** activity_auth (variant 1). */
    public OooO0OO_2(View root, View passwordLayout, View btnLogin, View btnBiometric, View etPassword, View ivLogo) {
        this.variant = 1;
        this.OooO0o0 = root;
        this.OooO = passwordLayout;
        this.OooOO0 = btnLogin;
        this.OooOO0O = btnBiometric;
        this.OooOO0o = etPassword;
        this.OooOOO0 = ivLogo;
        this.OooOOO_3 = null;
        this.OooOOOO = null;
    }

    /** dialog_password_generator (variant 2). */
    public OooO0OO_2(View root, View btnCancel, View btnGenerate, View sliderLength, View switchLowercase,
            View switchNumbers, View switchSpecial, View switchUppercase, int variant) {
        this.variant = variant;
        this.OooO0o0 = root;
        this.OooO = btnCancel;
        this.OooOO0 = btnGenerate;
        this.OooOO0O = sliderLength;
        this.OooOO0o = switchLowercase;
        this.OooOOO0 = switchNumbers;
        this.OooOOO_3 = switchSpecial;
        this.OooOOOO = switchUppercase;
    }

    @Override
    public final View getRoot() {
        return this.OooO0o0;
    }
}
