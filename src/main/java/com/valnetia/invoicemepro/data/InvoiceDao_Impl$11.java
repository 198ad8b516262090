package com.valnetia.invoicemepro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import i4.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o4.b_2;

import q.e_2;
import q.f_2;

/**
 * Loads every invoice with its items for the LiveData in getAllInvoices.
 */
class InvoiceDao_Impl$11 implements Callable<List<InvoiceWithItems>> {
    final InvoiceDao_Impl dao;
    final RoomSQLiteQuery statement;

    @Override
    public List<InvoiceWithItems> call() {
        // The transaction keeps the invoice rows and the item query consistent with each other.
        InvoiceDao_Impl.getDb(dao).beginTransaction();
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
                // The first pass only collects the distinct invoice ids, each with an empty list.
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
                // Rewinds to before the first row so the second pass starts at row one.
                cursor.moveToPosition(-1);
                // Items are loaded before any InvoiceWithItems is built, so every list is already
                // complete.
                InvoiceDao_Impl.fetchItemsForInvoices(dao, itemsByInvoice);
                // The output keeps the query order, newest createdAt first.
                ArrayList<InvoiceWithItems> invoices = new ArrayList<InvoiceWithItems>(cursor.getCount());
                while (cursor.moveToNext()) {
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
                    invoices.add(new InvoiceWithItems(invoice, items));
                }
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

    /**
     * The statement is reused on every LiveData refresh, so it is released only when this object
     * is collected.
     */
    @Override
    public void finalize() {
        statement.release();
    }
}
