/*
 * Carries out one write of a single PasswordEntry through one of the owning AccountDao's adapters,
 * inside a database transaction. Each branch begins the transaction, calls its adapter, marks the
 * transaction successful and ends it in finally. If the adapter throws, the success mark is
 * skipped and endTransaction rolls the write back.
 */
package codebook.dao;

import app.vault.PasswordEntry;

import dev.galletix.codebook.data.database.CodeBookDatabase;
import dev.galletix.codebook.data.database.CodeBookDatabase_Impl;

import java.util.concurrent.Callable;

// Runs one write on the entry inside a transaction: 0 inserts, 1 deletes, anything else updates.
public final class TransactionCallable implements Callable {
   /**
    * 0 and 1 select the insert and delete branches; every other value falls to the update branch.
    */
   public final int variant;
   public final AccountDao owner;
   public final PasswordEntry argument;

   public TransactionCallable(AccountDao owner, PasswordEntry argument, int variant) {
      this.variant = variant;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch (this.variant) {
         case 0: {
            CodeBookDatabase database = (CodeBookDatabase_Impl) this.owner.database;
            database.beginTransaction();

            try {
               // The new row id from the insert adapter becomes the callable's result; the return
               // still passes through finally, so endTransaction runs after
               // setTransactionSuccessful and commits.
               Long id = ((AppAndTagInsertAdapter) this.owner.insertAdapter).insertAndReturnId(this.argument);
               database.setTransactionSuccessful();
               return id;
            } finally {
               database.endTransaction();
            }
         }
         case 1: {
            CodeBookDatabase database = (CodeBookDatabase_Impl) this.owner.database;
            database.beginTransaction();

            try {
               // The delete and update branches both cast their adapter to DeleteUpdateAdapter and
               // return its int result, boxed, as the callable's result.
               int count = ((DeleteUpdateAdapter) this.owner.deleteAdapter).handle(this.argument);
               database.setTransactionSuccessful();
               return count;
            } finally {
               database.endTransaction();
            }
         }
         default: {
            CodeBookDatabase database = (CodeBookDatabase_Impl) this.owner.database;
            database.beginTransaction();

            try {
               int count = ((DeleteUpdateAdapter) this.owner.updateAdapter).handle(this.argument);
               database.setTransactionSuccessful();
               return count;
            } finally {
               database.endTransaction();
            }
         }
      }
   }
}
