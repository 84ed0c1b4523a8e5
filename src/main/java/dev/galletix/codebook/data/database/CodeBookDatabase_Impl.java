/*
 * Builds the Room database stored as "codebook_database" at schema version 2 and hands out one
 * data-access object for each group of tables. createOpenHelper puts the configuration, version
 * and a schema delegate into a callback, and that callback backs a framework SQLite helper.
 * createInvalidationTracker registers the six tables watched for changes. Each DAO getter uses
 * double-checked locking on the database instance, so the first caller builds the DAO under the
 * lock and every later call gets the same cached object. No auto-migrations or migration specs are
 * declared, and each DAO class maps to an empty converter list.
 */
package dev.galletix.codebook.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import android.content.Context;

import app.db.schema.RoomSchemaDelegate;

import codebook.dao.AccountDao;
import codebook.dao.AppAndTagInsertAdapter;
import codebook.dao.BankCardDaoImpl;
import codebook.dao.DaoHolder;
import codebook.dao.DeleteUpdateAdapter;
import codebook.dao.IdentityDao;
import codebook.dao.OtpDao;
import codebook.dao.SshKeyDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roomdb.OpenHelperCallback;

// Database implementation that creates each DAO lazily and caches it
public final class CodeBookDatabase_Impl extends CodeBookDatabase {
    /**
     * These volatile fields cache the lazily built DAOs; volatile makes a DAO assigned inside a
     * synchronized block visible to threads that read the field on the unlocked fast path.
     */
    public volatile IdentityDao identityDao;
    public volatile AccountDao accountDao;
    public volatile SshKeyDao sshKeyDao;
    public volatile BankCardDaoImpl bankCardDao;
    public volatile OtpDao otpDao;
    public volatile DaoHolder tagDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema delegate receives this database instance.
        RoomSchemaDelegate schemaDelegate = new RoomSchemaDelegate(this);
        OpenHelperCallback openHelperCallback = new OpenHelperCallback();
        // schema version 2
        openHelperCallback.version = 2;
        // The version, configuration and delegate are all set on the callback before callback() is
        // called to produce the helper's callback.
        openHelperCallback.configuration = config;
        openHelperCallback.delegate = schemaDelegate;
        Context context = config.context;
        // The name passed here is the database file name the framework helper opens or creates
        // through the configuration's context.
        return new FrameworkSQLiteOpenHelper(context, "codebook_database", openHelperCallback.callback());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views mapped to tables, so
        // changes are tracked only for the six named tables.
        HashMap hashMap = new HashMap<>(0);
        HashMap hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "apps", "otps", "bank_cards", "identities", "ssh_keys", "tags");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // An empty list means Room has no automatic migrations to apply for this schema.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, which matches the empty migration list
        // above.
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, so Room needs to supply no type converters to any
        // of them.
        HashMap hashMap = new HashMap<>();
        hashMap.put(AccountDao.class, Collections.emptyList());
        hashMap.put(OtpDao.class, Collections.emptyList());
        hashMap.put(BankCardDaoImpl.class, Collections.emptyList());
        hashMap.put(IdentityDao.class, Collections.emptyList());
        hashMap.put(SshKeyDao.class, Collections.emptyList());
        hashMap.put(DaoHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final IdentityDao identityDao() {
        IdentityDao identityDao;
        // This is the fast path: once the DAO exists it is returned without taking the lock.
        if (this.identityDao != null) {
            return this.identityDao;
        }
        // The null check is repeated under the lock so that two threads that both saw null on the
        // fast path do not each create a DAO.
        synchronized (this) {
            if (this.identityDao == null) {
                this.identityDao = new IdentityDao(this);
            }
            // The field is copied into a local while the lock is held, so the method returns the
            // instance that was stored here.
            identityDao = this.identityDao;
        }
        return identityDao;
    }

    @Override
    public final SshKeyDao sshKeyDao() {
        SshKeyDao sshKeyDao;
        if (this.sshKeyDao != null) {
            return this.sshKeyDao;
        }
        synchronized (this) {
            if (this.sshKeyDao == null) {
                this.sshKeyDao = new SshKeyDao(this);
            }
            sshKeyDao = this.sshKeyDao;
        }
        return sshKeyDao;
    }

    @Override
    public final AccountDao accountDao() {
        AccountDao accountDao;
        if (this.accountDao != null) {
            return this.accountDao;
        }
        synchronized (this) {
            if (this.accountDao == null) {
                // the app DAO is wired with its database and its insert, delete and update adapters
                AccountDao dao = new AccountDao();
                dao.database = this;
                dao.insertAdapter = new AppAndTagInsertAdapter(this, 0);
                dao.deleteAdapter = new DeleteUpdateAdapter(this, 0);
                dao.updateAdapter = new DeleteUpdateAdapter(this, 1);
                // The DAO is published to the volatile field only after all its fields are set, so
                // a thread on the fast path never sees it half-wired.
                this.accountDao = dao;
            }
            accountDao = this.accountDao;
        }
        return accountDao;
    }

    @Override
    public final BankCardDaoImpl bankCardDao() {
        BankCardDaoImpl bankCardDao;
        if (this.bankCardDao != null) {
            return this.bankCardDao;
        }
        synchronized (this) {
            if (this.bankCardDao == null) {
                this.bankCardDao = new BankCardDaoImpl(this);
            }
            bankCardDao = this.bankCardDao;
        }
        return bankCardDao;
    }

    @Override
    public final OtpDao otpDao() {
        OtpDao otpDao;
        if (this.otpDao != null) {
            return this.otpDao;
        }
        synchronized (this) {
            if (this.otpDao == null) {
                this.otpDao = new OtpDao(this);
            }
            otpDao = this.otpDao;
        }
        return otpDao;
    }

    @Override
    public final DaoHolder tagDao() {
        DaoHolder tagDao;
        if (this.tagDao != null) {
            return this.tagDao;
        }
        synchronized (this) {
            if (this.tagDao == null) {
                this.tagDao = new DaoHolder(this);
            }
            tagDao = this.tagDao;
        }
        return tagDao;
    }
}
