/*
 * Adds no behaviour of its own. The constructor passes the navigation view, the tag view model,
 * the coroutine scope and the selection callback straight to IdentityDao, whose four-argument form
 * does all the drawer tag work.
 */
package codebook.dao;

import app.core.SourceLambda;

import app.account.TagViewModel;

import com.google.android.material.navigation.NavigationView;

import kotlinx.coroutines.CoroutineScope;

/**
 * The main screen's holder of the drawer's tag entries (the IdentityDao four-argument form):
 * database is the NavigationView, insertAdapter the tag view model, lock the callback run after a
 * tag is chosen, deleteAdapter the checked menu item and updateAdapter the selected tag id.
 */
public final class TagManager extends IdentityDao {
    public TagManager(NavigationView navigationView, TagViewModel tagViewModel, CoroutineScope scope, SourceLambda onTagSelected) {
        super(navigationView, tagViewModel, scope, onTagSelected);
    }
}
