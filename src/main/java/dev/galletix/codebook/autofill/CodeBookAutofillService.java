/*
 * Answers the platform's autofill requests for other apps, offering stored credentials and saving
 * ones the user submits. A fill request reads the newest screen, skips this app itself and scans
 * for fillable fields. It then checks that the vault is set up and its key usable. If not, it
 * replies with one locked row that starts AuthActivity; otherwise it hands the fields and callback
 * to a FillCredentials coroutine. A save request collects username and password from every screen
 * and hands them to a SaveCredentials coroutine. Both coroutines run on one IO scope that lives as
 * long as the service, and createRemoteViews builds the row shown for a stored entry.
 */
package dev.galletix.codebook.autofill;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.view.View;
import android.view.autofill.AutofillId;
import android.widget.RemoteViews;

import dev.galletix.codebook.CodeBookApplication;
import dev.galletix.codebook.R;
import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.ui.activity.AuthActivity;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScopeKt;

import app.scanner.AppUtilsKt;

import app.autofill2.AutofillField;
import app.autofill2.FillCredentials;
import app.autofill2.SaveCredentials;

import app.vault.PasswordEntry;

import app.crypto.AuthManager;
import app.crypto.CipherHelper;

import collections.CollectionHelpers;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.autofill.FieldScanner;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CodeBookAutofillService extends AutofillService {
    /**
     * These three are set in onCreate; each use checks them and throws the uninitialized-property
     * exception if onCreate has not run.
     */
    public AuthManager authManager;
    public CipherHelper encryption;
    public CodeBookDatabase database;
    /**
     * Every fill and save coroutine is launched in this IO-dispatcher scope, so cancelling it in
     * onDestroy stops them all together.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        AppUtilsKt.logDebug("AutofillService onCreate");
        // Shared singletons, fetched once per service instance.
        this.database = CodeBookDatabase.getInstance(this);
        this.encryption = CipherHelper.instance;
        this.authManager = AuthManager.INSTANCE;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        // Fill and save work still running is cancelled with the service.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override // android.service.autofill.AutofillService
    public final void onFillRequest(FillRequest fillRequest, CancellationSignal cancellationSignal, final FillCallback fillCallback) {
        // Null arguments fail here at once, with the parameter name in the exception.
        Intrinsics.checkNotNullParameter(fillRequest, "request");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(fillCallback, "callback");
        AppUtilsKt.logDebug("onFillRequest started");
        List<FillContext> fillContexts = fillRequest.getFillContexts();
        Intrinsics.checkNotNullExpressionValue(fillContexts, "getFillContexts(...)");
        // Only the newest fill context, the screen now shown, is read for the structure and the
        // requesting package.
        AssistStructure structure = ((FillContext) fillContexts.get(fillContexts.size() - 1)).getStructure();
        Intrinsics.checkNotNullExpressionValue(structure, "getStructure(...)");
        // The package is that of the activity shown on the screen, which decides both the
        // self-check below and which credentials are looked up.
        final String packageName = structure.getActivityComponent().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        AppUtilsKt.logDebug("Processing fill request for package: " + packageName);

        // Requests from the app's own release and beta packages are answered with a null response,
        // so no fill UI appears there.
        if (packageName.equals("dev.galletix.codebook") || packageName.equals("dev.galletix.codebook.beta")) {
            AppUtilsKt.logInfo("\u8bf7\u6c42\u81ea\u52a8\u586b\u5145\u7684\u4e3a\u672c\u5e94\u7528\uff0c\u8df3\u8fc7");
            fillCallback.onSuccess(null);
            return;
        }
        java.util.List<AutofillField> fields = new FieldScanner(structure).parseFields(false);
        AppUtilsKt.logDebug("Found " + fields.size() + " fillable fields");

        // A null response tells the framework there is nothing to offer for this screen.
        if (fields.isEmpty()) {
            AppUtilsKt.logDebug("No fillable fields found, returning null response");
            fillCallback.onSuccess(null);
        } else {
            AuthManager authManager = this.authManager;
            if (authManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authManager");
                throw null;
            }
            // Starts from whether setup is done; the auth-type switch can only turn a true into
            // false, never the reverse.
            boolean isSetupCompleted = AuthManager.isSetupCompleted();
            if (isSetupCompleted) {
                AuthManager authManager2 = this.authManager;
                if (authManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authManager");
                    throw null;
                }
                // Type 0 needs the secret key to be obtainable; type 1 needs a trial encryption to
                // succeed; type 2 always locks; any other ordinal throws
                // NoWhenBranchMatchedException. With setup not done, the switch is skipped and the
                // locked path follows.
                switch (AuthManager.getAuthType().ordinal()) {
                    case 0:
                        try {
                            AuthManager authManager3 = this.authManager;
                            if (authManager3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("authManager");
                                throw null;
                            }
                            // The key itself is discarded; only whether the call throws matters,
                            // and only IllegalStateException is caught, so other exceptions leave
                            // onFillRequest.
                            AuthManager.getSecretKey();
                            break;
                        } catch (IllegalStateException e) {
                            AppUtilsKt.logErrorWithThrowable("\u5bc6\u94a5\u672a\u9a8c\u8bc1\uff0c\u8bf7\u9a8c\u8bc1\u540e\u518d\u8bd5", e);
                            isSetupCompleted = false;
                            break;
                        }
                    case 1:
                        try {
                            CipherHelper cipherHelper = this.encryption;
                            if (cipherHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encryption");
                                throw null;
                            }
                            // The ciphertext is discarded; any exception from this trial run marks
                            // the vault as locked.
                            CipherHelper.encrypt("test");
                            break;
                        } catch (Exception e) {
                            AppUtilsKt.logErrorWithThrowable("\u5bc6\u94a5\u672a\u9a8c\u8bc1\uff0c\u9700\u8981\u91cd\u65b0\u9a8c\u8bc1", e);
                            isSetupCompleted = false;
                            break;
                        }
                    case 2:
                        isSetupCompleted = false;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // The locked row reuses the item layout with the need_verify text, the time view
            // hidden and the system lock icon.
            if (!isSetupCompleted) {
                RemoteViews lockedRow = new RemoteViews(getPackageName(), R.layout.autofill_item);
                lockedRow.setTextViewText(R.id.text, getString(R.string.need_verify));
                lockedRow.setViewVisibility(R.id.time, View.GONE);
                lockedRow.setImageViewResource(R.id.icon, android.R.drawable.ic_lock_lock);
                // The screen being filled starts AuthActivity for its result, so not as a new task
                // (that would cancel the result at once); the extra lets it tell an autofill launch
                // apart from a normal one.
                Intent authIntent = new Intent(this, AuthActivity.class);
                authIntent.putExtra("from_autofill", true);
                // The request code is fixed, so every locked response builds its PendingIntent for
                // the same AuthActivity intent.
                // Mutable (one shot, cancel current), so the framework can add the screen's
                // structure (EXTRA_ASSIST_STRUCTURE) that AuthActivity fills from.
                PendingIntent authPendingIntent = PendingIntent.getActivity(this, 1001, authIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
                FillResponse.Builder responseBuilder = new FillResponse.Builder();
                // Every scanned field's id is included, so focusing any of them shows the locked
                // row and triggers authentication.
                ArrayList autofillIds = new ArrayList(CollectionHelpers.collectionSizeOrDefault(fields));
                for (AutofillField field : fields) {
                    autofillIds.add(field.autofillId);
                }
                // The framework shows lockedRow and launches the intent sender when it is chosen,
                // instead of receiving datasets now.
                responseBuilder.setAuthentication((AutofillId[]) autofillIds.toArray(new AutofillId[0]), authPendingIntent.getIntentSender(), lockedRow);
                FillResponse response = responseBuilder.build();
                Intrinsics.checkNotNullExpressionValue(response, "build(...)");
                fillCallback.onSuccess(response);
            } else {
                CoroutineScope launcherScope = this.scope;
                // onFillRequest returns at once; the callback is passed into FillCredentials
                // together with the fields, the service and the package name.
                BuildersKt.launch(launcherScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FillCredentials(fields, this, packageName, fillCallback, null));
            }
        }
    }


    @Override // android.service.autofill.AutofillService
    public final void onSaveRequest(SaveRequest saveRequest, SaveCallback saveCallback) {
        Intrinsics.checkNotNullParameter(saveRequest, "request");
        Intrinsics.checkNotNullParameter(saveCallback, "callback");
        AppUtilsKt.logDebug("onSaveRequest started");
        List<FillContext> fillContexts = saveRequest.getFillContexts();
        Intrinsics.checkNotNullExpressionValue(fillContexts, "getFillContexts(...)");
        // Only the first context is used for the package name, while fill uses the last; both come
        // from the same app session.
        AssistStructure structure = ((FillContext) CollectionsKt.first(fillContexts)).getStructure();
        Intrinsics.checkNotNullExpressionValue(structure, "getStructure(...)");
        final String packageName = structure.getActivityComponent().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        AppUtilsKt.logDebug("Processing save request for package: " + packageName);
        if (packageName.equals("dev.galletix.codebook") || packageName.equals("dev.galletix.codebook.beta")) {
            AppUtilsKt.logInfo("\u8bf7\u6c42\u81ea\u52a8\u586b\u5145\u7684\u4e3a\u672c\u5e94\u7528\uff0c\u8df3\u8fc7");
            saveCallback.onSuccess();
        } else {
            // Every screen of the session is read, so a password entered on a later screen counts.
            java.util.List<AutofillField> fields = new ArrayList<>();
            for (FillContext fillContext : fillContexts) {
                fields.addAll(new FieldScanner(fillContext.getStructure()).parseFields(true));
            }
            AppUtilsKt.logDebug("Found " + fields.size() + " fields to save");
            // Ref holders are used so the chosen values can be passed by reference into the
            // SaveCredentials coroutine.
            final Ref.ObjectRef usernameRef = new Ref.ObjectRef();
            final Ref.ObjectRef passwordRef = new Ref.ObjectRef();
            // Later fields overwrite earlier ones: with a password "a" on the first screen and "b"
            // on the second, "b" is saved.
            for (AutofillField field : fields) {
                if (field.autofillHint.equals("username")) {
                    usernameRef.element = field.textValue;
                    AppUtilsKt.logDebug("Found username field");
                } else if (field.autofillHint.equals("password")) {
                    passwordRef.element = field.textValue;
                    AppUtilsKt.logDebug("Found password field");
                }
            }
            // A password is required and a username is not; without a password the framework is
            // told the save failed.
            if (passwordRef.element == null) {
                AppUtilsKt.logError("Missing required fields for save");
                saveCallback.onFailure("Missing required fields");
            } else {
                if (usernameRef.element == null) {
                    // A missing username becomes the no_username string, so a password alone is
                    // still saved.
                    usernameRef.element = CodeBookApplication.getContext().getString(R.string.no_username);
                }
                CoroutineScope launcherScope = this.scope;
                // The save result is left to SaveCredentials, which receives the callback along
                // with both holders and the service.
                BuildersKt.launch(launcherScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCredentials(packageName, usernameRef, this, passwordRef, saveCallback, null));
            }
        }
    }

    /**
     * Builds the dataset row for one stored entry, with its account name, its app's icon when one
     * can be loaded, and its creation date.
     */
    public static final RemoteViews createRemoteViews(android.content.Context context, PasswordEntry passwordEntry) {
        // Throws NullPointerException right away when the context argument is null.
        context.getClass();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.autofill_item_username);
        remoteViews.setTextViewText(R.id.text, passwordEntry.getAccountName());
        // A null package becomes an empty string so the icon lookup gets a non-null argument.
        String packageName = passwordEntry.getPackageName();
        if (packageName == null) {
            packageName = "";
        }

        Drawable drawable = null;
        try {
            // The icon is looked up through the application context, not the context argument; a
            // failed lookup leaves drawable null and sets no bitmap.
            PackageManager pm = CodeBookApplication.getContext().getPackageManager();
            drawable = pm.getApplicationIcon(packageName);
        } catch (Exception e) {
            // 忽略异常
        }

        if (drawable != null) {
            Bitmap bitmap;
            // A BitmapDrawable's own bitmap is reused; any other drawable is drawn onto a new
            // ARGB_8888 bitmap at its intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(...)");
            } else {
                int width = drawable.getIntrinsicWidth();
                // Drawables without an intrinsic size report -1, for example a ColorDrawable,
                // which would give an invalid bitmap size; clamping gives a 1×1 bitmap instead.
                if (width < 1) width = 1;
                int height = drawable.getIntrinsicHeight();
                if (height < 1) height = 1;
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            remoteViews.setImageViewBitmap(R.id.icon, bitmap);
        }

        // createdAt is read as epoch milliseconds and shown as a medium-style date in the device's
        // default locale and time zone.
        DateTimeFormatter formatter = DateTimeFormatter
                .ofLocalizedDate(FormatStyle.MEDIUM)
                .withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault());
        // The created_on string is joined to the date directly, with no separator added here.
        String formattedDate = CodeBookApplication.getContext().getString(R.string.created_on)
                + formatter.format(Instant.ofEpochMilli(passwordEntry.getCreatedAt()));
        remoteViews.setTextViewText(R.id.time, formattedDate);
        // The time view is made visible explicitly, unlike the locked row, which hides its own
        // time view.
        remoteViews.setViewVisibility(R.id.time, View.VISIBLE);
        return remoteViews;
    }
}
