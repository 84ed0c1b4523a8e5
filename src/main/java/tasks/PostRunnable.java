/*
 * Deferred work run from a view's message queue; run always casts target to TagSpinner and starts
 * its tag load, whatever kind holds.
 */
package tasks;

import app.tags2.TagSpinnerLoaderKt;
import dev.galletix.codebook.ui.view.TagSpinner;

/** Work posted to a view's queue; kind 19 starts loading the tags of a TagSpinner. */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        TagSpinnerLoaderKt.loadTags((TagSpinner) this.target);
    }
}
