/*
 * Serves three unrelated roles through three constructors, and each role fills only its own
 * fields. The DAO constructor sets database and the inherited adapters, the row constructor sets
 * the five views with database holding the card, and the delegate constructor sets viewModelLazy.
 * getRoot works only on a row instance and getValue only on a delegate instance; called on another
 * role, one fails on the View cast and the other on a null viewModelLazy.
 */
package codebook.dao;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * One class for several roles, told apart by the constructor used: the bank-card DAO (database),
 * the item_totp row binding
 * (card, copy button, account name, app name, code; variant 3), and the view model delegate of the
 * list and detail fragments (view model class, store, factory and extras producers), which creates
 * the view model on the first getValue() and keeps it.
 */
public final class BankCardDaoImpl extends BankCardDao_Impl implements ViewBinding, Lazy<Object> {
    /**
     * Set from the argument only by the row constructor; the other two constructors use 0.
     */
    public final int variant;

    /** The row's card (its root view). */
    public Object database;
    /** The row's copy button. */
    public Object copyButton;
    public Object accountNameText;
    public Object appNameText;
    public Object codeText;

    /**
     * Null except in the delegate role.
     */
    public ViewModelLazy<ViewModel> viewModelLazy;

    public BankCardDaoImpl(MaterialCardView card, MaterialButton copyButton, MaterialTextView accountNameText, MaterialTextView appNameText, MaterialTextView codeText, int variant) {
        this.variant = variant;
        this.database = card;
        this.copyButton = copyButton;
        this.accountNameText = accountNameText;
        this.appNameText = appNameText;
        this.codeText = codeText;
    }

    /** The bank-card DAO of the database (see BankCardDao_Impl). */
    public BankCardDaoImpl(CodeBookDatabase_Impl database) {
        // The superclass builds the three adapters over the same database that is also kept in
        // database.
        super(database);
        this.variant = 0;
        this.database = database;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BankCardDaoImpl(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.variant = 0;
        // ViewModelLazy calls the store, factory and extras producers on the first getValue, not
        // here.
        this.viewModelLazy = new ViewModelLazy<ViewModel>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View getRoot() {
        return (View) database;
    }

    @Override
    public final Object getValue() {
        // Once the view model exists, ViewModelLazy returns that same instance on every later
        // call.
        return viewModelLazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        // False until getValue has created the view model.
        return viewModelLazy.isInitialized();
    }
}
