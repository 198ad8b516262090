/*
 * Loads at most one invoice with its items for getInvoiceById, and returns null when no row
 * matches. It follows the same two-pass pattern as the list reader: collect the ids, load their
 * items in the same transaction, rewind, then build the result. Only the first row becomes an
 * InvoiceWithItems; since the query filters on id, at most one row is expected. This callable runs
 * only once, so it releases its query in the finally block rather than on finalize.
 */
package com.valnetia.invoicemepro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

import androidx.collection.LongSparseArray;

class InvoiceDao_Impl$12 implements Callable<InvoiceWithItems> {
    final InvoiceDao_Impl dao;
    final RoomSQLiteQuery statement;

    @Override
    public InvoiceWithItems call() {
        InvoiceDao_Impl.getDb(dao).beginTransaction();
        // Stays null when the cursor has no rows.
        InvoiceWithItems result = null;
        try {
            Cursor cursor = DBUtil.query(InvoiceDao_Impl.getDb(dao), statement, true, null);
            try {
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
                // Keyed by invoice id. The lists start empty and are filled in place by
                // fetchItemsForInvoices.
                LongSparseArray<ArrayList<InvoiceItem>> itemsByInvoice = new LongSparseArray<ArrayList<InvoiceItem>>();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idIndex);
                    // Add an empty item list for every id not yet present.
                    if (!itemsByInvoice.containsKey(key)) {
                        itemsByInvoice.put(key, new ArrayList<InvoiceItem>());
                    }
                }
                // Rewinds so that moveToFirst below starts from a known position after the id
                // pass.
                cursor.moveToPosition(-1);
                // Must run before the result is built, so the list attached to the invoice already
                // holds its items.
                InvoiceDao_Impl.fetchItemsForInvoices(dao, itemsByInvoice);
                // moveToFirst returns false on an empty result, which leaves result null. Any
                // further rows are ignored.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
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
                    // Never null: the first pass registered this id, and an invoice without items
                    // gets an empty list.
                    ArrayList<InvoiceItem> items = itemsByInvoice.get(cursor.getLong(idIndex), null);
                    result = new InvoiceWithItems(invoice, items);
                }
                InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                // Released right after the single run, because the query object is not used again.
                statement.release();
            }
        } finally {
            // Runs after the cursor is closed. If setTransactionSuccessful was not reached, for
            // example because of an exception, nothing is committed.
            InvoiceDao_Impl.getDb(dao).endTransaction();
        }
    }

    public InvoiceDao_Impl$12(InvoiceDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
