/*
 * Keeps the root and a few views of whichever layout built it; each constructor fills only the
 * slots that layout uses and leaves the rest null. The two four-argument constructors are told
 * apart by whether the last argument is an int or a View.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One binding class for several layouts; the variant says which: 1 activity_settings,
 * 2 activity_tag_manage, 3 dialog_tag_edit, 4 fragment_hint_manage, 5 fragment_tag_manage,
 * 6 item_hint, and the variant-less constructor activity_privacy_policy. Callers read the views
 * under the names that fit their layout and cast them.
 */
public final class MultiLayoutBinding implements ViewBinding {
    /**
     * The privacy-policy constructor always sets 0, and the others store the caller's number
     * unchecked.
     */
    public final int variant;

    public final View source;

    /**
     * These fields are not final, unlike source; the ones a constructor skips stay null, so read
     * only those your variant fills.
     */
    public View rootLayout;
    public View card;
    public View appBarLayout;
    public View content;
    public View toolbar;
    public View descriptionInput;
    public View nameInput;
    public View tabLayout;
    public View viewPager;
    public View emptyView;
    public View recyclerView;
    public View deleteButton;
    public View hintText;

    /** activity_privacy_policy: app bar, toolbar, web view. */
    public MultiLayoutBinding(View root, View appBarLayout, View toolbar, View webView) {
        this.variant = 0;
        this.source = root;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.content = webView;
    }

    /** activity_settings (1) and activity_tag_manage (2): app bar, container, toolbar. */
    public MultiLayoutBinding(View root, View appBarLayout, View container, View toolbar, int variant) {
        this.variant = variant;
        this.source = root;
        this.appBarLayout = appBarLayout;
        this.content = container;
        this.toolbar = toolbar;
    }

    /**
     * Variant 3 also stores its root as rootLayout, and 4 and 5 keep the root only in source.
     * Every other number, 6 included, takes the default branch, so passing 1 or 2 here binds the
     * views as a hint item.
     */
    public MultiLayoutBinding(View root, View first, View second, int variant) {
        this.variant = variant;
        this.source = root;
        switch (variant) {
            case 3:
                this.rootLayout = root;
                this.descriptionInput = first;
                this.nameInput = second;
                break;
            case 4:
                this.tabLayout = first;
                this.viewPager = second;
                break;
            case 5:
                this.emptyView = first;
                this.recyclerView = second;
                break;
            default:
                // In the default case, card and source are the same view.
                this.card = root;
                this.deleteButton = first;
                this.hintText = second;
                break;
        }
    }

    @Override
    public final View getRoot() {
        return source;
    }
}
