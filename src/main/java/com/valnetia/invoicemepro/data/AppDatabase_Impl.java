/*
 * Implements AppDatabase for Room: it creates or drops the three tables when the schema requires,
 * remembers the opened database and starts change tracking on open, clears every table in one
 * transaction, and hands out one lazily made DAO of each kind.
 */
package com.valnetia.invoicemepro.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database implementation for AppDatabase: the three tables, the open helper that creates
 * them, and the invalidation tracker that refreshes the LiveData queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Made on first use by invoiceDao; volatile so the unlocked read sees a finished object.
  private volatile InvoiceDao _invoiceDao;

  private volatile ClientDao _clientDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // No foreign key ties invoice_items.invoiceId to invoices, so an invoice's items stay
        // until they are deleted on their own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` TEXT NOT NULL, `clientName` TEXT NOT NULL, `clientEmail` TEXT NOT NULL, `clientAddress` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `taxRate` REAL NOT NULL, `currency` TEXT NOT NULL, `notes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `dueDate` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceId` INTEGER NOT NULL, `description` TEXT NOT NULL, `quantity` REAL NOT NULL, `unitPrice` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `address` TEXT NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `invoices`");
        db.execSQL("DROP TABLE IF EXISTS `invoice_items`");
        db.execSQL("DROP TABLE IF EXISTS `clients`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Kept and registered with the invalidation tracker on each open, which the change
        // notifications of the LiveData queries depend on.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "a3f1c2d4e5b60718293a4b5c6d7e8f90", "a3f1c2d4e5b60718293a4b5c6d7e8f90");
    // The helper's file name and factory come from the Room configuration; the callback above does
    // the schema work.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to these three tables are reported to observing queries.
    return new InvalidationTracker(this, "invoices", "invoice_items", "clients");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together; an exception skips setTransactionSuccessful, so
      // endTransaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `invoices`");
      _db.execSQL("DELETE FROM `invoice_items`");
      _db.execSQL("DELETE FROM `clients`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvoiceDao invoiceDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    }
    synchronized (this) {
      // Checked again under the lock so concurrent first calls share one DAO; clientDao follows
      // the same pattern.
      if (_invoiceDao == null) {
        _invoiceDao = new InvoiceDao_Impl(this);
      }
      return _invoiceDao;
    }
  }

  @Override
  public ClientDao clientDao() {
    if (_clientDao != null) {
      return _clientDao;
    }
    synchronized (this) {
      if (_clientDao == null) {
        _clientDao = new ClientDao_Impl(this);
      }
      return _clientDao;
    }
  }
}
