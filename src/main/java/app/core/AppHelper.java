/*
 * Collects unrelated helpers whose behavior is chosen by the int type code fixed at construction:
 * getEngine and getSummary branch on it, and FileLogger reads it to decide on file cleanup. As a
 * LogPrinter it splits messages into logcat lines. As a file naming strategy it always names the
 * file "log" and never asks for a rename. As an insets listener it adds system window insets to a
 * view's padding. Static helpers compute tab indicator bounds and build navigation back stack
 * entries, and three getters lazily create shared singletons under a double-checked lock on this
 * instance.
 */
package app.core;

import viewcompat.ViewPropertyAnimators;
import androidx.core.view.WindowInsetsCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.tabs.TabLayout;

import dev.galletix.codebook.CodeBookApplication;
import dev.galletix.codebook.R;
import dev.galletix.codebook.data.database.CodeBookDatabase;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;

import tabs.TabView;

import androidx.navigation.NavDestination;
import navigation.NavViewModelStoreProvider;
import navigation.BackStackEntry;

import app.autofill3.TagFilter;

import app.account.TagViewModel;

import kotlin.text.StringsKt;

import roomdb.DatabaseBuilder;

import kotlin.jvm.internal.Intrinsics;

import filename.LogFileNaming;

import com.google.android.material.animation.AnimationUtils;

public class AppHelper
        implements LogPrinter, OnApplyWindowInsetsListener, LogFileNaming {


    public static AppHelper instance;
    public static AppHelper fallbackInstance;
    /**
     * Selects behavior: 10 to 15 pick a JCA engine in getEngine, 28 gives an EditTextPreference
     * summary, and 1 turns on age-based cleanup in FileLogger; other values fall through to each
     * switch's default.
     */
    public final int type;

    /**
     * Keeps neither argument; the type is always 6, which getEngine treats as Signature and
     * getSummary as a ListPreference.
     */
    public AppHelper(final int[] values, final ValueAnimator animator) {
        this.type = 6;
    }

    public AppHelper(final int type) {
        this.type = type;
    }

    /**
     * A null view gives an empty rect at the origin. A full-width indicator, or a view that is not
     * a TabView, uses the view's own bounds.
     */
    public static RectF computeTabBounds(final TabLayout tabLayout, final View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.isTabIndicatorFullWidth() || !(view instanceof TabView)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        final TabView tabView = (TabView) view;
        final int contentWidth = tabView.getContentWidth();
        final int contentHeight = tabView.getContentHeight();
        // Example at density 2 with contentWidth 10: 24dp is 48px, so width stays 48; a tab
        // spanning 100 to 300 then gives left 176 and right 224.
        int width;
        // The content bounds are never narrower than 24dp
        if ((width = (int) ViewUtils.dpToPx(tabView.getContext(), 24)) < contentWidth) {
            width = contentWidth;
        }
        // Integer halves drop a pixel on odd sizes: width 49 gives 24 on each side of the center,
        // 48 in all.
        final int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
        final int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
        return new RectF(centerX - width / 2, centerY - contentHeight / 2, centerX + width / 2, centerY + contentHeight / 2);
    }

    public static BackStackEntry createBackStackEntry(final Context context, final NavDestination navDestination, final Bundle bundle, final Lifecycle.State hostLifecycleState, final NavViewModelStoreProvider viewModelStoreProvider) {
        // Each call gets a fresh random id, so two entries for the same destination and arguments
        // stay distinct.
        final String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "randomUUID().toString()");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        Intrinsics.checkNotNullParameter(hostLifecycleState, "hostLifecycleState");
        // The last argument is passed as null.
        return new BackStackEntry(context, navDestination, bundle, hostLifecycleState, viewModelStoreProvider, string, null);
    }

    // The type code picks the JCA engine class; any other code gives a Signature
    public Object getEngine(final String algorithm, final Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the default provider lookup of each getInstance; otherwise only the
        // given provider is asked.
        switch (this.type) {
            case 10:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 11:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            case 12:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 13:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            case 14:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
            case 15:
                return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding) {
        // Adds to the padding object passed in and then applies it; the top padding is left
        // unchanged.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        WeakHashMap weakHashMap = ViewPropertyAnimators.viewMap;
        boolean isRtl =  view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int insetLeft = insets.getSystemWindowInsetLeft();
        int insetRight = insets.getSystemWindowInsetRight();
        // In RTL the start edge is on the right, so the right inset goes to start: RTL with right
        // inset 48 and left 0 adds 48 to start and 0 to end.
        initialPadding.start += isRtl ? insetRight : insetLeft;
        initialPadding.end += isRtl ? insetLeft : insetRight;
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return insets;
    }

    @Override
    public String generateFileName(long l) {
        return "log";
    }

    /**
     * Returns 1 whatever the arguments.
     */
    public float getScale(float f, float f2) {
        return 1.0f;
    }

    @Override
    public boolean isFileNameChangeable() {
        return false;
    }

    @Override
    public void println(int level, String tag, String message) {
        // Cuts the message at each newline and at most 4000 characters per chunk; newline
        // characters themselves are skipped and never logged. Example: "ab\n\ncd" logs "ab" and
        // then "cd". An empty message logs nothing.
        int length = message.length();
        int start = 0;
        while (start < length) {
            if (message.charAt(start) == '\n') {
                start++;
            } else {
                int end = Math.min(start + 4000, length);
                // Character code 10 is '\n'.
                int newline = message.indexOf(10, start);
                if (newline != -1) {
                    end = Math.min(end, newline);
                }
                Log.println(level, tag, message.substring(start, end));
                start = end;
            }
        }
    }

    public CodeBookDatabase getDatabase(ContextWrapper contextWrapper) {
        Intrinsics.checkNotNullParameter(contextWrapper, "context");
        CodeBookDatabase codeBookDatabase = CodeBookDatabase.instance;
        if (codeBookDatabase == null) {
            // The lock is this AppHelper, and the shared instance is checked again inside it.
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                codeBookDatabase = CodeBookDatabase.instance;
                if (codeBookDatabase != null) {
                    return codeBookDatabase;
                }
                // Builds on the application context so the database does not hold on to the
                // caller's context.
                Context applicationContext = contextWrapper.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                if (StringsKt.isBlank("codebook_database")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                DatabaseBuilder builder = new DatabaseBuilder(applicationContext);
                // Migrations are not required, a downgrade may rebuild the database, and the one
                // migration listed is registered before build.
                builder.requireMigration = false;
                builder.allowDestructiveMigrationOnDowngrade = true;
                builder.addMigrations(new app.db.schema.DatabaseMigration());
                codeBookDatabase = builder.build();
                // Published only after build returns, so a failed build leaves the instance null
                // and the next call tries again.
                CodeBookDatabase.instance = codeBookDatabase;
            }
        }
        return codeBookDatabase;
    }

    public TagFilter getTagFilter() {
        TagFilter settings = TagFilter.instance;
        if (settings == null) {
            synchronized (this) {
                settings = TagFilter.instance;
                if (settings == null) {
                    settings = new TagFilter();
                    // A new filter starts with an empty query.
                    settings.query = "";
                    TagFilter.instance = settings;
                }
            }
        }
        return settings;
    }

    /**
     * Same double-checked pattern as getTagFilter; the view model is built from the application
     * that CodeBookApplication gives.
     */
    public TagViewModel getTagViewModel() {
        TagViewModel result = TagViewModel.instance;
        if (result == null) {
            synchronized (this) {
                result = TagViewModel.instance;
                if (result == null) {
                    CodeBookApplication application = CodeBookApplication.instance;
                    CodeBookApplication application2 = CodeBookApplication.getInstance();
                    result = new TagViewModel(application2);
                    TagViewModel.instance = result;
                }
            }
        }
        return result;
    }

    public CharSequence getSummary(Preference pref) {
        switch (this.type) {
            case 28:
                // Type 28 expects an EditTextPreference; any other type casts to ListPreference,
                // and a preference of the wrong class throws ClassCastException.
                EditTextPreference editTextPreference = (EditTextPreference) pref;
                String text = editTextPreference.getText();
                // Empty or null text shows the not_set string instead of a blank summary.
                CharSequence charSequence = TextUtils.isEmpty(text) ? editTextPreference.getContext().getString(R.string.not_set) : text;
                return charSequence;
            default:
                ListPreference listPreference = (ListPreference) pref;
                return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.getContext().getString(R.string.not_set) : listPreference.getEntry();
        }
    }

    /**
     * Moves only the indicator's left and right edges from fromView's bounds toward toView's by the
     * given fraction. Its top and bottom stay as they are.
     */
    public void updateTabIndicator(final TabLayout tabLayout, final View fromView, final View toView, final float fraction, final Drawable drawable) {
        final RectF fromBounds = computeTabBounds(tabLayout, fromView);
        final RectF toBounds = computeTabBounds(tabLayout, toView);
        // Edges are truncated to int before interpolation: left edges 100 and 300 at fraction 0.5
        // give 200.
        drawable.setBounds(AnimationUtils.lerp((int) fromBounds.left, (int) toBounds.left, fraction), drawable.getBounds().top,
                AnimationUtils.lerp((int) fromBounds.right, (int) toBounds.right, fraction), drawable.getBounds().bottom);
    }
}
