/*
 * Loads every invoice row together with its items, for the LiveData of getAllInvoices. One
 * transaction covers both the invoice query and the item query that fetchItemsForInvoices runs, so
 * the invoices and their items reflect the same database state. The cursor is read twice: first to
 * collect the ids, then, after a rewind, to build each Invoice and pair it with its filled list.
 * The query object must outlive a single call, because the LiveData runs call again whenever the
 * observed tables change.
 */
package com.valnetia.invoicemepro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import androidx.collection.LongSparseArray;

class InvoiceDao_Impl$11 implements Callable<List<InvoiceWithItems>> {
    final InvoiceDao_Impl dao;
    final RoomSQLiteQuery statement;

    @Override
    public List<InvoiceWithItems> call() {
        InvoiceDao_Impl.getDb(dao).beginTransaction();
        try {
            Cursor cursor = DBUtil.query(InvoiceDao_Impl.getDb(dao), statement, true, null);
            try {
                // getColumnIndexOrThrow fails at once if a column is missing, before any row is
                // read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                int clientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientName");
                int clientEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientEmail");
                int clientAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientAddress");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int taxRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxRate");
                int currencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int dueDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
                // Keyed by invoice id. Each list starts empty and is filled in place by
                // fetchItemsForInvoices.
                LongSparseArray<ArrayList<InvoiceItem>> itemsByInvoice = new LongSparseArray<ArrayList<InvoiceItem>>();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idIndex);
                    // Add an empty item list for every id not yet present.
                    if (!itemsByInvoice.containsKey(key)) {
                        itemsByInvoice.put(key, new ArrayList<InvoiceItem>());
                    }
                }
                // Rewinds to before the first row, so the second loop visits every row again from
                // the start.
                cursor.moveToPosition(-1);
                // Must run before the second loop, which only takes lists that have already been
                // filled.
                InvoiceDao_Impl.fetchItemsForInvoices(dao, itemsByInvoice);
                // Sized to the row count, since exactly one entry is added per row.
                ArrayList<InvoiceWithItems> invoices = new ArrayList<InvoiceWithItems>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    // A NULL text column becomes a null field. taxRate, createdAt and dueDate are
                    // read as numbers with no null check.
                    String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                    String clientName = cursor.isNull(clientNameIndex) ? null : cursor.getString(clientNameIndex);
                    String clientEmail = cursor.isNull(clientEmailIndex) ? null : cursor.getString(clientEmailIndex);
                    String clientAddress = cursor.isNull(clientAddressIndex) ? null : cursor.getString(clientAddressIndex);
                    String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    double taxRate = cursor.getDouble(taxRateIndex);
                    String currency = cursor.isNull(currencyIndex) ? null : cursor.getString(currencyIndex);
                    String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                    long createdAt = cursor.getLong(createdAtIndex);
                    long dueDate = cursor.getLong(dueDateIndex);
                    Invoice invoice = new Invoice(id, number, clientName, clientEmail, clientAddress, type, status, taxRate, currency, notes, createdAt, dueDate);
                    // Never null here, because the first pass put a list under every id. An
                    // invoice with no items gets an empty list, not null.
                    ArrayList<InvoiceItem> items = itemsByInvoice.get(cursor.getLong(idIndex), null);
                    invoices.add(new InvoiceWithItems(invoice, items));
                }
                // Marking the transaction successful before returning lets endTransaction commit
                // instead of rolling back.
                InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
                return invoices;
            } finally {
                cursor.close();
            }
        } finally {
            InvoiceDao_Impl.getDb(dao).endTransaction();
        }
    }

    public InvoiceDao_Impl$11(InvoiceDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The query is released only when this callable is finalized, because every rerun of call
        // by the LiveData needs it.
        statement.release();
    }
}
