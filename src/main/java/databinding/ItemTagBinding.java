/*
 * Holds the views of one tag manager row as untyped fields, stored in argument order, and returns
 * the root as a View for ViewBinding.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_tag, a row of the tag manager: delete and edit buttons, description and name.
 */
public final class ItemTagBinding implements ViewBinding {
    public final Object root;
    public final Object deleteButton;
    public final Object editButton;
    public final Object tagDescription;
    public final Object tagName;

    public ItemTagBinding(View root, View deleteButton, View editButton, View tagDescription, View tagName) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.tagDescription = tagDescription;
        this.tagName = tagName;
    }

    @Override
    public final View getRoot() {
        // The cast restores the View type the constructor received.
        return (View) root;
    }
}
