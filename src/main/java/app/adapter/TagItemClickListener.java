/*
 * Passes one Tag, captured at construction, to a TagActionLambda held by AppListAdapter. kind
 * chooses which adapter field is cast and invoked; no holder is kept, so the click always acts on
 * the captured Tag however the list has shifted.
 */
package app.adapter;

import android.view.View;

import app.settings.TagActionLambda;

import app.vault.Tag;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one Tag. It uses the captured item and does no position check.
 */
public final class TagItemClickListener implements View.OnClickListener {
    public final int kind;

    public final Tag item;
    public final AppListAdapter owner;
    /**
     * Argument order differs from the other listeners here: adapter first, then item, then kind.
     */
    public TagItemClickListener(AppListAdapter appListAdapter, Tag tag, int kind) {
        this.kind = kind;
        this.owner = appListAdapter;
        this.item = tag;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the adapter's context field; every other kind goes to packageManager. Both are
        // cast to TagActionLambda.
        switch (this.kind) {
            default: {
                AppListAdapter appListAdapter = this.owner;
                // Fails fast if the adapter is null, before any handler is invoked.
                Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
                Tag tag = this.item;
                ((TagActionLambda)appListAdapter.packageManager).invoke(tag);
                break;
            }
            case 0: {
                AppListAdapter appListAdapter = this.owner;
                Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
                Tag tag = this.item;
                ((TagActionLambda)appListAdapter.context).invoke(tag);
                break;
            }
        }
    }
}
