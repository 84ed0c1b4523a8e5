/*
 * Shows a dialog for generating passwords. onCreateView inflates the layout, looks up each
 * required child view, and wraps them in an AuthOrGeneratorBinding; if any child is missing, it
 * throws with the name of that view. onViewCreated loads the saved length and class settings (16
 * and all on when absent) and pushes them into the controls. It then wires Generate to a
 * GenerateClickListener that shares the loaded values, and wires Cancel to a
 * NavigationClickListener. The binding exists only from onCreateView until onDestroyView.
 */
package dialog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.scanner.AppUtilsKt;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import app.binding.AuthOrGeneratorBinding;
import app.ui.listener.NavigationClickListener;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import dev.galletix.codebook.R;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

public final class PasswordGeneratorFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. It is read by onViewCreated and by
     * GenerateClickListener while the view is alive.
     */
    public AuthOrGeneratorBinding binding;
    /**
     * Assigned by the caller before showing the dialog. It may stay null, in which case the
     * generated password is not delivered.
     */
    public DispatchLambda callback;
    /**
     * These preference key names are used both to load defaults here and by GenerateClickListener
     * to save changes, so the two must keep the same strings.
     */
    public final String keyLength;
    public final String keyUpper;
    public final String keyLower;
    public final String keyNumbers;
    public final String keySpecial;

    public PasswordGeneratorFragment() {
        this.keyLength = "password_generator_default_length";
        this.keyUpper = "password_generator_useUpperCase_enable";
        this.keyLower = "password_generator_useLowerCase_enable";
        this.keyNumbers = "password_generator_useNumbers_enable";
        this.keySpecial = "password_generator_useSpecial_enable";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtilsKt.logDebug("创建视图");
        // attachToRoot is false, so the fragment returns the view itself and the dialog attaches
        // it.
        View view = inflater.inflate(R.layout.dialog_password_generator, container, false);
        // id of the view currently looked up, reported when it is missing
        int missingId = R.id.btn_cancel;
        // Views are looked up one after another. Each success advances missingId to the next ID,
        // so a failure reports the first view that was not found.
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_generate;
            MaterialButton btnGenerate = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_generate);
            if (btnGenerate != null) {
                missingId = R.id.slider_length;
                Slider sliderLength = (Slider) ViewBindings.findChildViewById(view, R.id.slider_length);
                if (sliderLength != null) {
                    missingId = R.id.switch_lowercase;
                    MaterialSwitch switchLowercase = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switch_lowercase);
                    if (switchLowercase != null) {
                        missingId = R.id.switch_numbers;
                        MaterialSwitch switchNumbers = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switch_numbers);
                        if (switchNumbers != null) {
                            missingId = R.id.switch_special;
                            MaterialSwitch switchSpecial = (MaterialSwitch) ViewBindings.findChildViewById(view, R.id.switch_special);
                            if (switchSpecial != null) {
                                missingId = R.id.switch_uppercase;
                                MaterialSwitch switchUppercase = (MaterialSwitch) ViewBindings.findChildViewById(view,
                                        R.id.switch_uppercase);
                                if (switchUppercase != null) {
                                    missingId = R.id.toolbar;
                                    // The toolbar is required to exist but is not passed into the
                                    // binding.
                                    if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                        // The cast relies on the layout's root being a
                                        // LinearLayout.
                                        LinearLayout root = (LinearLayout) view;
                                        this.binding = new AuthOrGeneratorBinding(root, btnCancel, btnGenerate, sliderLength,
                                                switchLowercase, switchNumbers, switchSpecial, switchUppercase, 2);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the slider were absent, missingId would still hold slider_length, and the exception
        // would name that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so that the old view hierarchy is not kept after the view is
        // destroyed; the fragment itself may outlive it.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final SharedPreferences appPrefs;
        final IntRef length;
        final BooleanRef useUpper;
        final BooleanRef useLower;
        final BooleanRef useNumbers;
        final BooleanRef useSpecial;
        // Each loaded value is kept in a Ref holder, so GenerateClickListener compares against
        // exactly the values shown when the dialog opened.
        appPrefs = PreferenceStore.getInstance().getPreferences();
        length = new IntRef();
        // The length defaults to 16 when nothing is stored; the switches below default to on.
        length.element = appPrefs.getInt(this.keyLength, 16);
        useUpper = new BooleanRef();
        useUpper.element = appPrefs.getBoolean(this.keyUpper, true);
        useLower = new BooleanRef();
        useLower.element = appPrefs.getBoolean(this.keyLower, true);
        useNumbers = new BooleanRef();
        useNumbers.element = appPrefs.getBoolean(this.keyNumbers, true);
        useSpecial = new BooleanRef();
        useSpecial.element = appPrefs.getBoolean(this.keySpecial, true);
        ((Slider) binding.btnBiometricOrSliderLength).setValue(length.element);
        ((MaterialSwitch) binding.switchUppercase).setChecked(useUpper.element);
        ((MaterialSwitch) binding.etPasswordOrSwitchLowercase).setChecked(useLower.element);
        ((MaterialSwitch) binding.ivLogoOrSwitchNumbers).setChecked(useNumbers.element);
        ((MaterialSwitch) binding.switchSpecial).setChecked(useSpecial.element);
        ((MaterialButton) binding.btnLoginOrBtnGenerate).setOnClickListener(new GenerateClickListener(this, appPrefs, length, useUpper, useLower, useNumbers, useSpecial));
        ((MaterialButton) binding.passwordLayoutOrBtnCancel).setOnClickListener(new NavigationClickListener(4, this));
    }
}
