/*
 * On click, reads the length and the four character-class switches from the generator dialog and
 * builds a character pool from the classes that are on. It draws each password character from that
 * pool with SecureRandom and hands the result to the owner's callback. It then writes back only
 * the settings that differ from the values loaded when the view was created, and closes the
 * dialog. The Ref holders are the same objects that PasswordGeneratorFragment.onViewCreated filled
 * from preferences.
 */
package dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.scanner.AppUtilsKt;
import collections.CollectionHelpers;
import collections.PrimitiveIntIterator;
import app.binding.AuthOrGeneratorBinding;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import ranges.IntRangeCheck;
import ranges.Progression;
import ranges.ProgressionIterator;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class GenerateClickListener implements View.OnClickListener {
    public final PasswordGeneratorFragment owner;
    public final SharedPreferences preferences;
    /**
     * These hold the values loaded from preferences when the view was created. They are only
     * compared against the current controls and never changed here.
     */
    public final IntRef initialLength;
    public final BooleanRef initialUpper;
    public final BooleanRef initialLower;
    public final BooleanRef initialNumbers;
    public final BooleanRef initialSpecial;

    public GenerateClickListener(PasswordGeneratorFragment owner, SharedPreferences preferences,
                                 IntRef initialLength, BooleanRef initialUpper,
                                 BooleanRef initialLower, BooleanRef initialNumbers,
                                 BooleanRef initialSpecial) {
        this.owner = owner;
        this.preferences = preferences;
        this.initialLength = initialLength;
        this.initialUpper = initialUpper;
        this.initialLower = initialLower;
        this.initialNumbers = initialNumbers;
        this.initialSpecial = initialSpecial;
    }

    @Override
    public final void onClick(View view) {
        PasswordGeneratorFragment owner;
        SharedPreferences preferences;
        IntRef initialLength;
        BooleanRef initialUpper;
        BooleanRef initialLower;
        BooleanRef initialNumbers;
        BooleanRef initialSpecial;
        AuthOrGeneratorBinding binding;
        int length;
        boolean useUpper;
        boolean useLower;
        boolean useNumbers;
        boolean useSpecial;
        StringBuilder charPool;
        String chars;
        String password;
        DispatchLambda callback;
        SharedPreferences.Editor editor;

        owner = this.owner;
        preferences = this.preferences;
        initialLength = this.initialLength;
        initialUpper = this.initialUpper;
        initialLower = this.initialLower;
        initialNumbers = this.initialNumbers;
        initialSpecial = this.initialSpecial;

        binding = owner.binding;
        // The slider gives a float and the cast truncates it, so 16.0 becomes 16.
        length = (int) ((Slider) binding.btnBiometricOrSliderLength).getValue();
        useUpper = ((MaterialSwitch) binding.switchUppercase).isChecked();
        useLower = ((MaterialSwitch) binding.etPasswordOrSwitchLowercase).isChecked();
        useNumbers = ((MaterialSwitch) binding.ivLogoOrSwitchNumbers).isChecked();
        useSpecial = ((MaterialSwitch) binding.switchSpecial).isChecked();

        AppUtilsKt.logDebug("生成密码: length=" + length
                + ", upper=" + useUpper
                + ", lower=" + useLower
                + ", numbers=" + useNumbers
                + ", special=" + useSpecial);

        // With all four switches on, the pool holds 26 + 26 + 10 + 21 = 83 characters, in the
        // order uppercase, lowercase, digits, special.
        charPool = new StringBuilder();
        if (useUpper) {
            charPool.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }
        if (useLower) {
            charPool.append("abcdefghijklmnopqrstuvwxyz");
        }
        if (useNumbers) {
            charPool.append("0123456789");
        }
        if (useSpecial) {
            charPool.append("!@#$^*()_+-=[]|:,.<>?");
        }

        chars = charPool.toString();
        // With every switch off, an empty string still goes to the callback, and the settings are
        // still saved.
        if (chars.length() == 0) {
            AppUtilsKt.logDebug("未选择任何字符类型");
            password = "";
        } else {
            Progression range = new IntRangeCheck(1, length, 1);
            // The list is presized to the range's element count, so it holds one entry per
            // password position.
            ArrayList list = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(range));
            Iterator iterator = range.iterator();
            SecureRandom secureRandom = new SecureRandom();
            // one random character from the pool for every position of the password
            while (((ProgressionIterator) iterator).hasNext) {
                ((PrimitiveIntIterator) iterator).nextInt();
                if (chars.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                int poolSize = chars.length();
                // nextInt(poolSize) returns an index from 0 to poolSize - 1. With only digits on,
                // poolSize is 10 and each digit is equally likely.
                list.add(Character.valueOf(chars.charAt(secureRandom.nextInt(poolSize))));
            }
            // The characters are joined with an empty separator, so the password length equals the
            // number of draws.
            password = CollectionHelpers.joinToString(list, "", null, null, null, 62);
            AppUtilsKt.logDebug("生成密码结果: length=" + password.length());
        }

        // The callback runs before preferences are written and before the dialog closes. A null
        // callback skips delivery but still saves the settings.
        callback = owner.callback;
        if (callback != null) {
           callback.invoke(password);
        }

        editor = preferences.edit();
        // Only changed values are written. If the dialog opened at 16 and the slider now reads 20,
        // only the length key is updated; untouched keys keep whatever they held.
        if (length != initialLength.element) {
            editor.putInt(owner.keyLength, length);
        }
        if (useUpper != initialUpper.element) {
            editor.putBoolean(owner.keyUpper, useUpper);
        }
        if (useLower != initialLower.element) {
            editor.putBoolean(owner.keyLower, useLower);
        }
        if (useNumbers != initialNumbers.element) {
            editor.putBoolean(owner.keyNumbers, useNumbers);
        }
        if (useSpecial != initialSpecial.element) {
            editor.putBoolean(owner.keySpecial, useSpecial);
        }
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the click does not block.
        editor.apply();

        owner.dismiss();
    }
}
