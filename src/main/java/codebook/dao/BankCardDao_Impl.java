/*
 * Holds the Room database and three write adapters for bank_cards. Each write builds a
 * BankCardDaoCall with an operation code and lets DatabaseExecutor run it against __db, resuming
 * the caller's continuation with the adapter's result. queryByKey returns the Flow that
 * DatabaseExecutor.createFlow makes over the same table.
 */
package codebook.dao;

import app.vault.BankCard;

import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import persistence.DatabaseExecutor;
import androidx.room.RoomSQLiteQuery;

/**
 * The bank-card DAO (Room-generated implementation of BankCardDao); BankCardDaoImpl is its
 * instance. Writes run through BankCardDaoCall, the list through QueryCallable kind 0.
 */
public abstract class BankCardDao_Impl implements CodeBookDao {
    public Object __db;
    public Object __insertionAdapterOfBankCard;
    public Object __deletionAdapterOfBankCard;
    public Object __updateAdapterOfBankCard;
    /** Read and dropped by the card binders. */
    public Object __cardTypeEnumConverter;

    /**
     * Leaves every field null; subclasses in roles that never touch the database use it, and such
     * instances must not call the write or query methods.
     */
    public BankCardDao_Impl() {
    }

    public BankCardDao_Impl(CodeBookDatabase_Impl database) {
        this.__db = database;
        // The insert and update adapters also receive this DAO, while the delete adapter receives
        // only the database.
        this.__insertionAdapterOfBankCard = new CodeBookInsertAdapter(this, database, 0);
        this.__deletionAdapterOfBankCard = new DeleteUpdateAdapter(database, 2);
        this.__updateAdapterOfBankCard = new CodeBookUpdateAdapter(this, database, 0);
    }

    @Override
    public Object insertRecord(Object entity, Continuation continuation) {
        // Operation 0 selects the insert path. The entity must be a BankCard, or the cast throws
        // ClassCastException.
        BankCardDaoCall callable = new BankCardDaoCall(this, (BankCard) entity, 0);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) __db, callable, continuation);
    }

    @Override
    public Object updateRecord(Object entity, Continuation continuation) {
        // Code 2 reaches BankCardDaoCall's default branch, the update.
        BankCardDaoCall callable = new BankCardDaoCall(this, (BankCard) entity, 2);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) __db, callable, continuation);
    }

    @Override
    public Object deleteRecord(Object entity, Continuation continuation) {
        // Code 1 selects the delete adapter.
        BankCardDaoCall callable = new BankCardDaoCall(this, (BankCard) entity, 1);
        return DatabaseExecutor.execute((CodeBookDatabase_Impl) __db, callable, continuation);
    }

    /**
     * The query of BankCardDao.getAllCards: tagId fills the first two placeholders, the keyword
     * the other five.
     */
    @Override
    public Flow<List<BankCard>> queryByKey(String keyword, long tagId) {
        // With tagId 0 every card passes the tag test; otherwise only cards with that tag_id pass.
        // A card matches when any of the five text columns contains the keyword, so an empty
        // keyword keeps cards with at least one of those columns not NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM bank_cards \n        WHERE CASE \n            WHEN ? = 0 THEN 1\n            ELSE tag_id = ?\n        END\n        AND (\n            bank_name LIKE '%' || ? || '%' \n            OR cardholder_name LIKE '%' || ? || '%'\n            OR card_type LIKE '%' || ? || '%'\n            OR phone_number LIKE '%' || ? || '%'\n            OR remark LIKE '%' || ? || '%'\n        )\n        ORDER BY updated_at DESC\n    ", 7);
        query.bindLong(1, tagId);
        query.bindLong(2, tagId);
        // A null keyword binds NULL to all five placeholders, and '%' || NULL || '%' is NULL, so
        // no card matches.
        for (int i = 3; i <= 7; i++) {
            if (keyword == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, keyword);
            }
        }
        String[] tables = {"bank_cards"};
        QueryCallable callable = new QueryCallable(this, query, 0);
        return DatabaseExecutor.createFlow((CodeBookDatabase_Impl) __db, tables, callable);
    }
}
