/*
 * Keeps the two sets of hint words used to recognise username and password fields, stored in a
 * private SharedPreferences file and falling back to the built-in sets below until a set is saved.
 * Each set is also held in a MutableStateFlow, seeded with the stored value when the class loads
 * and wrapped in a RoomSchemaDelegate. addHint reads the current set, adds one trimmed word and
 * hands the result to the matching save method, which writes it to preferences and then pushes it
 * into the flow.
 */
package app.autofill3;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import app.db.schema.RoomSchemaDelegate;
import dev.galletix.codebook.CodeBookApplication;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.text.StringsKt;

import dev.galletix.codebook.model.enu.HintType;

import java.util.Set;

/**
 * 自动填充时用于识别用户名和密码输入框的提示词，
 * 保存在 SharedPreferences 中
 */
public abstract class AutofillHints {
        /**
         * Default username words; getUsernameHints returns this set whenever no username set has
         * been stored yet.
         */
        public static final Set usernameHints = SetsKt.setOf(
            // 英文核心词
            "username", "email", "account", "phone", "mobile",
            "login", "emailaddress", "user", "userid", "user_id",
            "user-name", "user_name", "loginname","loginid",
            "login_id", "logon", "logonid","mail", "e-mail",
            "email_address", "email-id", "emailid","contact",
            "phonenumber", "mobilephone",

            // 中文核心词
            "用户名", "用户", "账号","账户","登录名","登录帐号","手机号","电话","邮箱","电子邮件","登陆名","QQ","qq"
        );

        /**
         * Default password words, returned by getPasswordHints until a password set is stored.
         */
        public static final Set passwordHints = SetsKt.setOf(
            // 英文核心词
            "password", "pwd", "current-password", "new-password",
            "passwd",
            "pass", "pswd", "userpwd",
            "userpass", "passcode", "securitycode",
            // 特殊组合
            "setpassword", "repassword", "confirmpassword",
            "confirmpass", "password1", "password2",

            // 中文核心词
            "密码","登录密码","旧密码","新密码","确认密码","确认登录密码","设置密码","输入密码"
        );

        /**
         * Must stay above the static block: static initializers run in source order, and that
         * block reads prefs through getUsernameHints and getPasswordHints.
         */
        public static final SharedPreferences prefs = CodeBookApplication.getContext().getSharedPreferences("autofill_hints", Context.MODE_PRIVATE);

        public static final MutableStateFlow usernameStore;
        public static final RoomSchemaDelegate usernameState;
        public static final MutableStateFlow passwordStore;
        public static final RoomSchemaDelegate passwordState;

        static {
            // Each flow starts from what is stored now, so saved hints survive a restart and the
            // defaults appear only on first use.
            usernameStore = StateFlowKt.MutableStateFlow(getUsernameHints());
            usernameState = new RoomSchemaDelegate(usernameStore);
            passwordStore = StateFlowKt.MutableStateFlow(getPasswordHints());
            passwordState = new RoomSchemaDelegate(AutofillHints.passwordStore);
        }

        public static void addHint(HintType type, String hint) {
        Set hints;
        switch (type) {
            case USERNAME:
                // The set from getStringSet must not be modified in place, so it is copied into a
                // new mutable set before adding.
                hints = CollectionsKt.toMutableSet(getUsernameHints());
                break;
            case PASSWORD:
                hints = CollectionsKt.toMutableSet(getPasswordHints());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Surrounding whitespace is dropped, so " pwd " is stored as "pwd"; adding a word already
        // present leaves the set unchanged but still saves it and emits it again.
        hints.add(StringsKt.trim(hint).toString());
        switch (type) {
            case USERNAME:
                saveUsernameHints(hints);
                return;
            case PASSWORD:
                savePasswordHints(hints);
                return;
            default:
                return;
        }
    }

        public static Set<String> getPasswordHints() {
            // Passing the defaults means a missing key returns them; the null check covers a
            // stored null.
            Set<String> hints = prefs.getStringSet(HintType.PASSWORD.getKey(), passwordHints);
            return hints != null ? hints : passwordHints;
        }

        public static Set<String> getUsernameHints() {
            Set<String> hints = prefs.getStringSet(HintType.USERNAME.getKey(), usernameHints);
            return hints != null ? hints : usernameHints;
        }

        public static void savePasswordHints(Set hints) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet(HintType.PASSWORD.getKey(), hints);
            // apply() writes to disk in the background, but the flow is updated right away, so
            // observers see the new set before the write finishes.
            editor.apply();
            passwordStore.setValue(hints);
        }

        public static void saveUsernameHints(Set hints) {
        SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet(HintType.USERNAME.getKey(), hints);
        editor.apply();
            usernameStore.setValue(hints);
    }
}
