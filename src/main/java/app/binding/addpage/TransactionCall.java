/*
 * Wraps a single write of an AeroField, taken from a ViewHelper's DAOs, as a Callable run inside a
 * database transaction. The kind chooses the call: 0 inserts through reverseIds, 1 updates through
 * cache, and any other value updates through pager. Each path begins a transaction on typeIds and
 * marks it successful only after the DAO call returns. It ends the transaction in a finally block,
 * so an exception ends it unmarked and propagates to the caller.
 */
package app.binding.addpage;

import kotlin.Unit;
import app.model.AeroField;
import app.tables.RoomDatabase;

import java.util.concurrent.Callable;

public final class TransactionCall implements Callable {
   public final int kind;
   public final ViewHelper owner;
   public final AeroField dao;

   public TransactionCall(ViewHelper owner, AeroField dao, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.dao = dao;
   }

   private final Object insertField() {
      ViewHelper helper = this.owner;
      AeroField field = (AeroField)this.dao;
      // The casts match the ViewHelper constructor taking an AppDatabase, which fills these four
      // fields with the database and its DAOs.
      RoomDatabase database = (RoomDatabase)helper.typeIds;
      database.beginTransaction();

      Unit result;
      try {
         ((WriteDao)helper.reverseIds).insert(field);
         database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         // This runs even when the DAO throws; result is then never returned.
         database.endTransaction();
      }

      return result;
   }

   private final Object updateWithCacheDao() {
      ViewHelper helper = this.owner;
      AeroField field = (AeroField)this.dao;
      RoomDatabase database = (RoomDatabase)helper.typeIds;
      database.beginTransaction();

      Unit result;
      try {
         ((UpdateDao)helper.cache).update(field);
         database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         database.endTransaction();
      }

      return result;
   }

   private final Object updateWithPagerDao() {
      ViewHelper helper = this.owner;
      AeroField field = (AeroField)this.dao;
      RoomDatabase database = (RoomDatabase)helper.typeIds;
      database.beginTransaction();

      Unit result;
      try {
         ((UpdateDao)helper.pager).update(field);
         database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         database.endTransaction();
      }

      return result;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            return this.insertField();
         case 1:
            return this.updateWithCacheDao();
      }
      // Kind 2, or any value other than 0 and 1, falls through to the pager update.
      return this.updateWithPagerDao();
   }
}
