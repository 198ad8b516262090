package com.valnetia.invoicemepro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import i4.a_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o4.b_2;

import q.e_2;
import q.f_2;

/**
 * Loads one invoice with its items for getInvoiceById.
 */
class InvoiceDao_Impl$12 implements Callable<InvoiceWithItems> {
    final InvoiceDao_Impl dao;
    final RoomSQLiteQuery statement;

    @Override
    public InvoiceWithItems call() {
        InvoiceDao_Impl.getDb(dao).beginTransaction();
        // Stays null when no invoice has the id.
        InvoiceWithItems result = null;
        try {
            Cursor cursor = a_2.j0(InvoiceDao_Impl.getDb(dao), statement, true);
            try {
                int idIndex = b_2.r(cursor, "id");
                int numberIndex = b_2.r(cursor, "number");
                int clientNameIndex = b_2.r(cursor, "clientName");
                int clientEmailIndex = b_2.r(cursor, "clientEmail");
                int clientAddressIndex = b_2.r(cursor, "clientAddress");
                int typeIndex = b_2.r(cursor, "type");
                int statusIndex = b_2.r(cursor, "status");
                int taxRateIndex = b_2.r(cursor, "taxRate");
                int currencyIndex = b_2.r(cursor, "currency");
                int notesIndex = b_2.r(cursor, "notes");
                int createdAtIndex = b_2.r(cursor, "createdAt");
                int dueDateIndex = b_2.r(cursor, "dueDate");
                f_2<ArrayList<InvoiceItem>> itemsByInvoice = new f_2<ArrayList<InvoiceItem>>();
                // The query is on the primary key, so this loop sees at most one row.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idIndex);
                    // Compact the map, then add an empty item list for every id not yet present.
                    if (itemsByInvoice.k) {
                        itemsByInvoice.c();
                    }
                    if (e_2.b(itemsByInvoice.l, itemsByInvoice.n, key) < 0) {
                        itemsByInvoice.f(key, new ArrayList<InvoiceItem>());
                    }
                }
                // Rewinds before fetching, so that moveToFirst below reads the row again.
                cursor.moveToPosition(-1);
                InvoiceDao_Impl.fetchItemsForInvoices(dao, itemsByInvoice);
                // An empty cursor leaves result null. The transaction still commits.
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
                    ArrayList<InvoiceItem> items = itemsByInvoice.d(cursor.getLong(idIndex), null);
                    result = new InvoiceWithItems(invoice, items);
                }
                InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                // Single use, so the statement is released here rather than in finalize.
                statement.release();
            }
        } finally {
            InvoiceDao_Impl.getDb(dao).endTransaction();
        }
    }

    public InvoiceDao_Impl$12(InvoiceDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
