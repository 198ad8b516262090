/*
 * Implements InvoiceDao on top of a RoomDatabase. Write methods wrap an insert, update or delete
 * adapter, or the shared item-delete statement, in a Callable and pass it to
 * CoroutinesRoom.execute. Read methods bind a RoomSQLiteQuery and pass it to a reading callable.
 * The constructor builds the adapters and the shared statement once, and they reach this DAO's
 * private state through the static accessors at the end. Readers that return InvoiceWithItems work
 * in two steps within one transaction: they read the invoice rows, then fetchItemsForInvoices
 * loads the items for all those ids with IN queries.
 */
package com.valnetia.invoicemepro.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import androidx.collection.LongSparseArray;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceDao_Impl implements InvoiceDao {
  // The database that every adapter, statement and query of this DAO runs against. The callables
  // reach it through getDb.
  private final RoomDatabase __db;

  // Insert-or-replace adapter for invoices, which stores an id of 0 as NULL.
  private final EntityInsertionAdapter<Invoice> __insertionAdapterOfInvoice;

  // Insert-or-replace adapter for items, used by insertItems with the same nullif handling of id
  // 0.
  private final EntityInsertionAdapter<InvoiceItem> __insertionAdapterOfInvoiceItem;

  // Deletes an invoice by its id alone.
  private final EntityDeletionOrUpdateAdapter<Invoice> __deletionAdapterOfInvoice;

  // Rewrites every column of the invoice row that has the same id.
  private final EntityDeletionOrUpdateAdapter<Invoice> __updateAdapterOfInvoice;

  // Reused by deleteItemsForInvoice through acquire and release instead of being built on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsForInvoice;

  // Each adapter receives this DAO and the same database, and all calls on this DAO share them.
  public InvoiceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoice = new InvoiceDao_Impl$1(this, __db);
    this.__insertionAdapterOfInvoiceItem = new InvoiceDao_Impl$2(this, __db);
    this.__deletionAdapterOfInvoice = new InvoiceDao_Impl$3(this, __db);
    this.__updateAdapterOfInvoice = new InvoiceDao_Impl$4(this, __db);
    this.__preparedStmtOfDeleteItemsForInvoice = new InvoiceDao_Impl$5(this, __db);
  }

  // No type converters are needed, because every column maps to a long, a double or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertInvoice(final Invoice invoice, final Continuation $completion) {
    // The Continuation receives the row id returned by insertAndReturnId.
    return CoroutinesRoom.execute(__db, true, new InvoiceDao_Impl$6(this, invoice), $completion);
  }

  @Override
  public Object insertItems(final List<InvoiceItem> items,
      final Continuation<? super kotlin.Unit> $completion) {
    // All items go in within one transaction, so a failure on any item leaves none of them stored.
    return CoroutinesRoom.execute(__db, true, new InvoiceDao_Impl$7(this, items), $completion);
  }

  @Override
  public Object deleteInvoice(final Invoice invoice, final Continuation $completion) {
    // Deletes by id only; items are not touched by this call.
    return CoroutinesRoom.execute(__db, true, new InvoiceDao_Impl$8(this, invoice), $completion);
  }

  @Override
  public Object updateInvoice(final Invoice invoice, final Continuation $completion) {
    // Matches the row by id and overwrites all of its columns with the passed invoice's values.
    return CoroutinesRoom.execute(__db, true, new InvoiceDao_Impl$9(this, invoice), $completion);
  }

  @Override
  public Object deleteItemsForInvoice(final long invoiceId, final Continuation $completion) {
    // Removes every item whose invoiceId matches. The invoice row itself stays in place.
    return CoroutinesRoom.execute(__db, true, new InvoiceDao_Impl$10(this, invoiceId), $completion);
  }

  @Override
  public Object getInvoiceById(final long id,
      final Continuation $completion) {
    final String _sql = "SELECT * FROM invoices WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The callable releases the statement after its single run, so the statement must not be
    // touched after this call.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new InvoiceDao_Impl$12(this, _statement), $completion);
  }

  @Override
  public LiveData<List<InvoiceWithItems>> getAllInvoices() {
    final String _sql = "SELECT * FROM invoices ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the query whenever invoices or invoice_items change, which is why that
    // callable keeps the statement until finalize. Rows are ordered newest first by createdAt.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoice_items", "invoices"}, true, new InvoiceDao_Impl$11(this, _statement));
  }

  @Override
  public Object getInvoiceCount(final Continuation $completion) {
    final String _sql = "SELECT COUNT(*) FROM invoices";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Uses the same integer reader as getHighestInvoiceNumber. COUNT(*) always returns one
    // non-null row, so the result is never null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new InvoiceDao_Impl$13(this, _statement), $completion);
  }

  @Override
  public Object getHighestInvoiceNumber(final Continuation $completion) {
    // The digits after the prefix's dash, as a number; null when there is no invoice.
    final String _sql = "SELECT MAX(CAST(SUBSTR(number, INSTR(number, '-') + 1) AS INTEGER)) FROM invoices";
    // Worked example: for "INV-0042" the dash is at position 4, SUBSTR from position 5 gives
    // "0042", and the cast gives 42. A number with no dash makes INSTR return 0, so SUBSTR starts
    // at position 1 and casts the whole string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new InvoiceDao_Impl$13(this, _statement), $completion);
  }

  @Override
  public Object getRevenueSince(final long sinceMs,
      final Continuation $completion) {
    // Each item of a PAID invoice adds quantity times unitPrice plus tax; for example, quantity 2,
    // unitPrice 50 and taxRate 20 give 2 × 50 × 1.2 = 120. Only invoices created at or after
    // sinceMs count, compared in the same units as createdAt.
    final String _sql = "SELECT SUM(i.quantity * i.unitPrice * (1 + inv.taxRate/100)) FROM invoice_items i JOIN invoices inv ON i.invoiceId = inv.id WHERE inv.status = 'PAID' AND inv.createdAt >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sinceMs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new InvoiceDao_Impl$15(this, _statement), $completion);
  }

  @Override
  public Object getTotalRevenue(final Continuation $completion) {
    // Same sum as getRevenueSince but with no date filter. With no matching items SUM is NULL, so
    // the result is null rather than 0.
    final String _sql = "SELECT SUM(i.quantity * i.unitPrice * (1 + inv.taxRate/100)) FROM invoice_items i JOIN invoices inv ON i.invoiceId = inv.id WHERE inv.status = 'PAID'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new InvoiceDao_Impl$14(this, _statement), $completion);
  }

  private void __fetchRelationshipinvoiceItemsAscomValnetiaInvoicemeproDataInvoiceItem(
      final LongSparseArray<ArrayList<InvoiceItem>> _map) {
    // Nothing to load. This check also ends the recursion for an empty input.
    if (_map.size() == 0) {
      return;
    }
    // Query in chunks to stay below SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds the caller's own list objects, so items added while a chunk loads
      // land in _map's lists. For example, with a limit of 999 and 2000 ids, the chunks are 999,
      // 999 and 2.
      LongSparseArray<ArrayList<InvoiceItem>> _tmpInnerMap = new LongSparseArray<ArrayList<InvoiceItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipinvoiceItemsAscomValnetiaInvoicemeproDataInvoiceItem(_tmpInnerMap);
          // Clearing drops only the chunk's references; the lists stay filled inside _map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Loads the last, partial chunk that the loop did not flush.
      if (_tmpIndex > 0) {
        __fetchRelationshipinvoiceItemsAscomValnetiaInvoicemeproDataInvoiceItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`invoiceId`,`description`,`quantity`,`unitPrice` FROM `invoice_items` WHERE `invoiceId` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key; for example, three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in index order, starting at parameter 1, so that they match the placeholders.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no invoiceId column, no item can be matched, so the lists are left as
      // they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "invoiceId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions rely on the column order of the SELECT built above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfInvoiceId = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfQuantity = 3;
      final int _cursorIndexOfUnitPrice = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips rows whose invoiceId is not a key of _map, so each item is added only to a list
        // that was asked for.
        final ArrayList<InvoiceItem> _tmpRelation = _map.get(_tmpKey, null);
        if (_tmpRelation != null) {
          final InvoiceItem _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpInvoiceId;
          _tmpInvoiceId = _cursor.getLong(_cursorIndexOfInvoiceId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final double _tmpQuantity;
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
          final double _tmpUnitPrice;
          _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
          _item_1 = new InvoiceItem(_tmpId,_tmpInvoiceId,_tmpDescription,_tmpQuantity,_tmpUnitPrice);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Accessors used by the callable and adapter classes of this DAO.
  public static RoomDatabase getDb(InvoiceDao_Impl dao) {
    return dao.__db;
  }

  public static EntityDeletionOrUpdateAdapter<Invoice> getDeletionAdapter(InvoiceDao_Impl dao) {
    return dao.__deletionAdapterOfInvoice;
  }

  public static EntityInsertionAdapter<Invoice> getInsertionAdapter(InvoiceDao_Impl dao) {
    return dao.__insertionAdapterOfInvoice;
  }

  public static EntityInsertionAdapter<InvoiceItem> getInsertionAdapterOfItem(InvoiceDao_Impl dao) {
    return dao.__insertionAdapterOfInvoiceItem;
  }

  public static SharedSQLiteStatement getDeleteItemsStatement(InvoiceDao_Impl dao) {
    return dao.__preparedStmtOfDeleteItemsForInvoice;
  }

  public static EntityDeletionOrUpdateAdapter<Invoice> getUpdateAdapter(InvoiceDao_Impl dao) {
    return dao.__updateAdapterOfInvoice;
  }

  // Entry point that the InvoiceWithItems readers use to fill their per-invoice lists before
  // building results.
  public static void fetchItemsForInvoices(InvoiceDao_Impl dao, LongSparseArray<ArrayList<InvoiceItem>> map) {
    dao.__fetchRelationshipinvoiceItemsAscomValnetiaInvoicemeproDataInvoiceItem(map);
  }
}
