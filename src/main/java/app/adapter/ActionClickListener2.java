package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import OooO0oo.OoooOOo_2;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelKt;

import dev.galletix.codebook.R;
import dev.galletix.codebook.model.enu.OTPTypeEnum;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import o00O0O.OooOoo0_2;

import app.binding.DetailPanelBinding;

import app.vault.OtpAccount;

import app.settings.TotpDetailFragment;

import app.scanner.AppUtilsKt;

import app.account.CodeBookViewModel;
import app.account.IncrementHotpCountSuspend;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One listener class serves three unrelated actions, chosen by actionType. The runtime types of
 * target and argument depend on it: 0 takes a HintListAdapter and a hint String. 1 takes a
 * DetailPanelBinding and a TotpDetailFragment. Any other value takes a nav controller and its app
 * bar configuration.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int actionType;
    public final Object target;
    public final Object argument;

    public ActionClickListener2(int type, Object target, Object argument) {
        this.actionType = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        int actionType = this.actionType;
        Object target = this.target;
        Object argument = this.argument;
        switch (actionType) {
            case 0:
                HintListAdapter this$0 = (HintListAdapter) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String hint = (String) argument;
                // The hint text itself, not its position, is handed to the callback.
                this$0.callback.OooOO0O(hint);
                break;
            case 1:
                DetailPanelBinding $this_apply = (DetailPanelBinding) target;
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                TotpDetailFragment this$02 = (TotpDetailFragment) argument;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppUtilsKt.log("复制验证码");
                // Grouping spaces are stripped so "123 456" is copied as "123456".
                String totpCode = o00OoOoO.OooOO0o_2.OooOo0O($this_apply.summaryText.getText().toString(), " ", "");
                OtpAccount otpAccount = this$02.totp;
                // Throws when the fragment has no account set yet.
                if (otpAccount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("totp");
                    throw null;
                }
                // For counter-based codes, the increment is launched asynchronously and the copy
                // does not wait for it. The copied text is therefore the code shown at the moment
                // of the click.
                if (otpAccount.getType() == OTPTypeEnum.HOTP) {
                    CodeBookViewModel viewModel = this$02.getViewModel();
                    OtpAccount otpAccount2 = this$02.totp;
                    if (otpAccount2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("totp");
                        throw null;
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IncrementHotpCountSuspend(viewModel, otpAccount2, null));
                    this$02.dismiss();
                }
                this$02.copyToClipboard(totpCode);
                String string = this$02.getString(R.string.totp_code_copied);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                this$02.showMessage(string);
                break;
            default:
                // Navigate up; when the activity was started from a deep link, rebuild its task instead
                OooOoo0_2 $navController = (OooOoo0_2) target;
                Intrinsics.checkNotNullParameter($navController, "$navController");
                o00Oo0O0.OooO0o_2 appBarConfiguration = (o00Oo0O0.OooO0o_2) argument;
                o00O0O.OooOo_2 currentDestination = $navController.OooO0oO();
                OoooOOo.OooO0Oo_2 drawerLayout = (OoooOOo.OooO0Oo_2) appBarConfiguration.OooO0oo;
                // With a drawer configured and the current destination accepted by the
                // configuration, the drawer is opened instead of navigating.
                if (drawerLayout != null && currentDestination != null && appBarConfiguration.OooO0oo(currentDestination)) {
                    ((DrawerLayout) drawerLayout).open();
                } else if ($navController.OooO0oo() == 1) {
                    Activity activity = $navController.OooO0O0;
                    Intent intent;
                    BaseBundle extras;
                    if (activity != null && (intent = activity.getIntent()) != null) {
                        extras = intent.getExtras();
                    } else {
                        extras = null;
                    }
                    // Without deep-link ids, the graph is walked upward until a parent whose
                    // OooOOo differs from the id of the child just left. A new task is then
                    // started at that parent.
                    if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                        o00O0O.OooOo_2 destination = $navController.OooO0oO();
                        Intrinsics.checkNotNull(destination);
                        int destinationId = destination.OooOOO;
                        for (o00O0O.OooOoO_2 parent = destination.OooO0oo; parent != null; parent = parent.OooO0oo) {
                            if (parent.OooOOo != destinationId) {
                                Bundle args = new Bundle();
                                // The launching intent, plus any arguments the graph matches from
                                // its data, go into the new task's extras so the target can read
                                // them.
                                if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                                    args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                                    o00O0O.OooOoO_2 graph = $navController.OooO0OO;
                                    Intrinsics.checkNotNull(graph);
                                    Intent activityIntent = activity.getIntent();
                                    Intrinsics.checkNotNullExpressionValue(activityIntent, "activity!!.intent");
                                    o00O0O.OooOo0o_2 match = graph.OooOO0(new OoooOOo_2(activityIntent));
                                    if ((match != null ? match.OooO0oo : null) != null) {
                                        args.putAll(match.OooO0oO.OooO0oO(match.OooO0oo));
                                    }
                                }
                                codebook.dao.OooO0o0_2 deepLinkBuilder = new codebook.dao.OooO0o0_2($navController);
                                int parentId = parent.OooOOO;
                                ArrayList destinations = (ArrayList) deepLinkBuilder.OooOO0;
                                // The builder's list is cleared so the new task holds only the
                                // parent destination.
                                destinations.clear();
                                destinations.add(new o00O0O.OooOo0O_2(parentId, null));
                                if ((o00O0O.OooOoO_2) deepLinkBuilder.OooO_2 != null) {
                                    deepLinkBuilder.OooOooO();
                                }
                                ((Intent) deepLinkBuilder.OooO0oo).putExtra("android-support-nav:controller:deepLinkExtras", args);
                                deepLinkBuilder.OooO().OooO0oO();
                                if (activity != null) {
                                    activity.finish();
                                }
                                return;
                            }
                            destinationId = parent.OooOOO;
                        }
                        // If no such parent exists up to the root, the click does nothing.
                        return;
                    }
                    // The launch stack is replayed only when OooO0o is set.
                    if ($navController.OooO0o) {
                        Intrinsics.checkNotNull(activity);
                        Intent launchIntent = activity.getIntent();
                        Bundle launchExtras = launchIntent.getExtras();
                        Intrinsics.checkNotNull(launchExtras);
                        int[] intArray = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                        Intrinsics.checkNotNull(intArray);
                        ArrayList listOf = new ArrayList<>(intArray.length);
                        for (int id : intArray) {
                            listOf.add(Integer.valueOf(id));
                        }
                        ArrayList parcelableArrayList = launchExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                        // An empty id array throws NoSuchElementException.
                        if (listOf.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        // The last id is the destination being left. The remaining ids form the
                        // stack to rebuild beneath it.
                        int iIntValue = ((Number) listOf.remove(kotlin.collections.CollectionsKt.getLastIndex(listOf))).intValue();
                        // The argument list is trimmed in step with the ids, so index i of each
                        // list still refers to the same destination.
                        if (parcelableArrayList != null) {
                            if (parcelableArrayList.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            Bundle lastArgs = (Bundle) parcelableArrayList.remove(kotlin.collections.CollectionsKt.getLastIndex(parcelableArrayList));
                        }
                        // With a single id, nothing is left to rebuild and no action is taken.
                        if (!listOf.isEmpty()) {
                            o00O0O.OooOo_2 deepLinkDestination = OooOoo0_2.OooO0o0($navController.OooO(), iIntValue);
                            if (deepLinkDestination instanceof o00O0O.OooOoO_2) {
                                int graphField = o00O0O.OooOoO_2.OooOo00;
                                iIntValue = o00Oo0oo.OooOO0O_2.OooOo0o((o00O0O.OooOoO_2) deepLinkDestination).OooOOO;
                            }
                            o00O0O.OooOo_2 current = $navController.OooO0oO();
                            // The stack is rebuilt only when the user is still on the destination
                            // the deep link opened.
                            if (current != null && iIntValue == current.OooOOO) {
                                codebook.dao.OooO0o0_2 builder = new codebook.dao.OooO0o0_2($navController);
                                Bundle bundleOf = o00Oo0oo.OooOO0O_2.OooO0oo(new o00OO0o0.OooO0Oo_2("android-support-nav:controller:deepLinkIntent", launchIntent));
                                Bundle extrasBundle = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (extrasBundle != null) {
                                    bundleOf.putAll(extrasBundle);
                                }
                                ((Intent) builder.OooO0oo).putExtra("android-support-nav:controller:deepLinkExtras", bundleOf);
                                int i2 = 0;
                                for (Object obj : listOf) {
                                    int i3 = i2 + 1;
                                    // Guards against the index overflowing past Integer.MAX_VALUE.
                                    if (i2 < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    int iIntValue2 = ((Number) obj).intValue();
                                    Bundle bundle5 = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(i2) : null;
                                    ((ArrayList) builder.OooOO0).add(new o00O0O.OooOo0O_2(iIntValue2, bundle5));
                                    if ((o00O0O.OooOoO_2) builder.OooO_2 != null) {
                                        builder.OooOooO();
                                    }
                                    i2 = i3;
                                }
                                builder.OooO().OooO0oO();
                                activity.finish();
                            }
                        }
                    }
                } else if (!$navController.OooO0oO.isEmpty()) {
                    o00O0O.OooOo_2 destination = $navController.OooO0oO();
                    Intrinsics.checkNotNull(destination);
                    // Pops the current destination inclusively. OooO0OO runs only if that pop
                    // succeeded.
                    if ($navController.OooOOO(destination.OooOOO, true, false)) {
                        $navController.OooO0OO();
                    }
                }
                break;
        }
    }
}
