/*
 * Handles clicks from three screens through one View.OnClickListener: deleting a hint row, copying
 * a one-time code from the detail view, and the app bar's up button. The constructor only stores
 * actionType, target and argument. onClick reads them back and casts them for the chosen branch,
 * so a wrong pairing shows up as a ClassCastException at click time, not at construction. The
 * up-button branch chooses between opening a drawer, rebuilding the task from deep-link extras on
 * the activity's launch intent, and popping the controller's back stack.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;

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

import androidx.customview.widget.Openable;

import navigation.DeepLinkDestination;
import navigation.DeepLinkMatch;
import navigation.DeepLinkRequest;
import navigation.UpAppBarConfiguration;
import navigation.UpController;
import navigation.UpDestination;
import navigation.UpGraph;
import navigation.UpNavigation;

import app.binding.FragmentTotpDetailBinding;

import app.vault.OtpAccount;

import app.settings.TotpDetailFragment;

import app.scanner.AppUtilsKt;

import app.account.TotpViewModel;
import app.account.IncrementHotpCountSuspend;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One listener class serves three unrelated actions, chosen by actionType. The runtime types of
 * target and argument depend on it: 0 takes a HintListAdapter and a hint String. 1 takes a
 * FragmentTotpDetailBinding and a TotpDetailFragment. Any other value takes a nav controller and its app
 * bar configuration.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Fixed at construction, so one listener instance always performs the same action on every
     * click.
     */
    public final int actionType;
    public final Object target;
    /**
     * Read at click time, not captured earlier: for actionType 1 the fragment's totp field is
     * looked up when the user clicks, so it only has to be set by then.
     */
    public final Object argument;

    public ActionClickListener2(int type, Object target, Object argument) {
        this.actionType = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Copies the fields into locals before dispatch; since all three are final this reads the
        // same values as the fields themselves.
        int actionType = this.actionType;
        Object target = this.target;
        Object argument = this.argument;
        switch (actionType) {
            case 0:
                // The hint is handed unchanged to the adapter's callback; this branch does nothing
                // else with it.
                HintListAdapter adapter = (HintListAdapter) target;
                // Throws a NullPointerException naming this$0 if the adapter is null, before the
                // callback is reached.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String hint = (String) argument;
                adapter.callback.invoke(hint);
                break;
            case 1:
                FragmentTotpDetailBinding detailBinding = (FragmentTotpDetailBinding) target;
                Intrinsics.checkNotNullParameter(detailBinding, "$this_apply");
                TotpDetailFragment fragment = (TotpDetailFragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtilsKt.logDebug("复制验证码");
                // Removes every space from the displayed code, so a shown "123 456" is copied as
                // "123456".
                String totpCode = text.StringHelpers.replace(detailBinding.tvTotpCode.getText().toString(), " ", "");
                OtpAccount otpAccount = fragment.totp;
                // totp is a late-initialised property; reading it before the fragment sets it
                // throws UninitializedPropertyAccessException rather than a plain
                // NullPointerException.
                if (otpAccount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("totp");
                    throw null;
                }
                // Only counter-based accounts launch IncrementHotpCountSuspend and dismiss the
                // fragment; TOTP copies skip both and go straight to the clipboard.
                if (otpAccount.getType() == OTPTypeEnum.HOTP) {
                    TotpViewModel viewModel = fragment.getViewModel();
                    // totp is read and checked a second time before it is handed to the coroutine.
                    OtpAccount otpAccount2 = fragment.totp;
                    if (otpAccount2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("totp");
                        throw null;
                    }
                    // The launch returns at once; the increment runs in the view model's scope
                    // rather than the fragment's, and dismiss is called right after it is started.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IncrementHotpCountSuspend(viewModel, otpAccount2, null));
                    fragment.dismiss();
                }
                // Copies the code read before the increment was launched, so the clipboard holds
                // the value shown when the user clicked, then reports it with the totp_code_copied
                // string.
                fragment.copyToClipboard(totpCode);
                String copiedMessage = fragment.getString(R.string.totp_code_copied);
                Intrinsics.checkNotNullExpressionValue(copiedMessage, "getString(...)");
                fragment.showMessage(copiedMessage);
                break;
            default:
                // Navigate up; when the activity was started from a deep link, rebuild its task instead
                UpController navController = (UpController) target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                UpAppBarConfiguration appBarConfiguration = (UpAppBarConfiguration) argument;
                // The drawer opens instead of navigating only when a drawer layout is configured,
                // a destination is current, and that destination is top-level in the
                // configuration. Otherwise the choice depends on how many destinations are on the
                // back stack.
                UpDestination currentDestination = navController.getCurrentDestination();
                // The layout is tested as an Openable but opened through a DrawerLayout cast, so
                // opening assumes a DrawerLayout was configured.
                Openable drawerLayout = (Openable) appBarConfiguration.openableLayout;
                if (drawerLayout != null && currentDestination != null && appBarConfiguration.isTopLevelDestination(currentDestination)) {
                    ((DrawerLayout) drawerLayout).open();
                } else if (navController.destinationCountOnBackStack() == 1) {
                    // When the current destination is the only one on the back stack, up leaves
                    // the controller's own stack, and the activity and its launch intent decide
                    // what happens next.
                    Activity activity = navController.activity;
                    Intent intent;
                    BaseBundle extras;
                    // A missing activity or intent yields null extras, which the next test treats
                    // the same as extras without deep-link ids.
                    if (activity != null && (intent = activity.getIntent()) != null) {
                        extras = intent.getExtras();
                    } else {
                        extras = null;
                    }
                    // Without deep-link ids, the graph is walked upward until a parent whose
                    // startDestinationId differs from the id of the child just left. A new task is then
                    // started at that parent.
                    if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                        UpDestination destination = navController.getCurrentDestination();
                        Intrinsics.checkNotNull(destination);
                        int destinationId = destination.id;
                        // Example: if the current id is 5 and its parent graph starts at 5,
                        // destinationId becomes that graph's id and the walk moves up one more
                        // level. If every ancestor starts at the child just left, the loop ends
                        // without starting anything.
                        for (UpGraph parent = destination.parent; parent != null; parent = parent.parent) {
                            if (parent.startDestinationId != destinationId) {
                                Bundle args = new Bundle();
                                // The launch intent and any arguments matched from its data URI
                                // are stored only when the intent carries data; otherwise args
                                // stays empty.
                                if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                                    args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                                    UpGraph graph = navController.graph;
                                    Intrinsics.checkNotNull(graph);
                                    Intent activityIntent = activity.getIntent();
                                    Intrinsics.checkNotNullExpressionValue(activityIntent, "activity!!.intent");
                                    DeepLinkMatch match = graph.matchDeepLink(new DeepLinkRequest(activityIntent));
                                    if ((match != null ? match.matchingArgs : null) != null) {
                                        // Matched arguments are merged with the destination's
                                        // default arguments before they are copied into args.
                                        args.putAll(match.destination.addInDefaultArgs(match.matchingArgs));
                                    }
                                }
                                navigation.DeepLinkBuilder deepLinkBuilder = new navigation.DeepLinkBuilder(navController);
                                int parentId = parent.id;
                                // The builder's list is cleared so the new task holds exactly one
                                // destination, the parent found above, with no arguments of its
                                // own.
                                ArrayList destinations = (ArrayList) deepLinkBuilder.destinations;
                                destinations.clear();
                                destinations.add(new DeepLinkDestination(parentId, null));
                                if ((UpGraph) deepLinkBuilder.graph != null) {
                                    // Destination ids are verified only once the builder has a
                                    // graph.
                                    deepLinkBuilder.verifyAllDestinations();
                                }
                                ((Intent) deepLinkBuilder.intent).putExtra("android-support-nav:controller:deepLinkExtras", args);
                                // Starts the rebuilt task and finishes this activity so it is not
                                // left beneath it. The return ends the walk at the first
                                // qualifying parent.
                                deepLinkBuilder.createTaskStackBuilder().startActivities();
                                if (activity != null) {
                                    activity.finish();
                                }
                                return;
                            }
                            destinationId = parent.id;
                        }
                        // Reached when no ancestor qualifies: no task is started and the activity
                        // stays open.
                        return;
                    }
                    // The launch stack is replayed only when deepLinkHandled is set.
                    if (navController.deepLinkHandled) {
                        Intrinsics.checkNotNull(activity);
                        Intent launchIntent = activity.getIntent();
                        Bundle launchExtras = launchIntent.getExtras();
                        Intrinsics.checkNotNull(launchExtras);
                        // The int array is copied into a boxed list so the last id can be removed
                        // from it.
                        int[] intArray = launchExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                        Intrinsics.checkNotNull(intArray);
                        ArrayList deepLinkIds = new ArrayList<>(intArray.length);
                        for (int id : intArray) {
                            deepLinkIds.add(Integer.valueOf(id));
                        }
                        ArrayList deepLinkArgs = launchExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                        if (deepLinkIds.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        // The last id is the deep link's own target and the rest form the stack to
                        // rebuild. For example, ids [1, 4, 9] give lastId 9 and leave deepLinkIds
                        // as [1, 4].
                        int lastId = ((Number) deepLinkIds.remove(kotlin.collections.CollectionsKt.getLastIndex(deepLinkIds))).intValue();
                        // When the argument list exists it is trimmed in step, so position i of
                        // deepLinkArgs still pairs with position i of deepLinkIds.
                        if (deepLinkArgs != null) {
                            if (deepLinkArgs.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            Bundle lastArgs = (Bundle) deepLinkArgs.remove(kotlin.collections.CollectionsKt.getLastIndex(deepLinkArgs));
                        }
                        // A deep link with a single id leaves nothing to replay, so up does
                        // nothing in that case.
                        if (!deepLinkIds.isEmpty()) {
                            UpDestination deepLinkDestination = UpController.findDestination(navController.getGraph(), lastId);
                            // A graph target is replaced by the id of its start destination, so
                            // the comparison below is made against a concrete destination.
                            if (deepLinkDestination instanceof UpGraph) {
                                int graphField = UpGraph.companionMarker;
                                lastId = UpNavigation.findStartDestination((UpGraph) deepLinkDestination).id;
                            }
                            UpDestination current = navController.getCurrentDestination();
                            // The task is rebuilt only while the user is still on the deep link's
                            // target; after moving elsewhere, up on a single-entry stack does
                            // nothing here.
                            if (current != null && lastId == current.id) {
                                navigation.DeepLinkBuilder builder = new navigation.DeepLinkBuilder(navController);
                                // The new extras hold the original launch intent plus any
                                // deep-link extras it carried, and they travel on the builder's
                                // intent.
                                Bundle taskExtras = UpNavigation.bundleOf(new kotlin.Pair("android-support-nav:controller:deepLinkIntent", launchIntent));
                                Bundle extrasBundle = launchExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (extrasBundle != null) {
                                    taskExtras.putAll(extrasBundle);
                                }
                                ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", taskExtras);
                                // index pairs each remaining id with the argument bundle at the
                                // same position; a null deepLinkArgs gives every destination null
                                // arguments.
                                int index = 0;
                                for (Object stackEntry : deepLinkIds) {
                                    int nextIndex = index + 1;
                                    // Guards against the counter wrapping past Integer.MAX_VALUE.
                                    if (index < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    int stackId = ((Number) stackEntry).intValue();
                                    Bundle stackArgs = deepLinkArgs != null ? (Bundle) deepLinkArgs.get(index) : null;
                                    ((ArrayList) builder.destinations).add(new DeepLinkDestination(stackId, stackArgs));
                                    if ((UpGraph) builder.graph != null) {
                                        builder.verifyAllDestinations();
                                    }
                                    index = nextIndex;
                                }
                                // Starts the rebuilt stack and finishes the current activity,
                                // which was asserted non-null above.
                                builder.createTaskStackBuilder().startActivities();
                                activity.finish();
                            }
                        }
                    }
                } else if (!navController.backQueue.isEmpty()) {
                    // Ordinary up: the current destination is popped from a non-empty back queue.
                    UpDestination destination = navController.getCurrentDestination();
                    Intrinsics.checkNotNull(destination);
                    // Pops the current destination inclusively. dispatchOnDestinationChanged runs only if that pop
                    // succeeded.
                    if (navController.popBackStackInternal(destination.id, true, false)) {
                        navController.dispatchOnDestinationChanged();
                    }
                }
                break;
        }
    }
}
