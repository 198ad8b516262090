/*
 * Deletes an invoice row by id for deleteInvoice. bind reads only the id, so the other fields of
 * the passed Invoice have no effect.
 */
package com.valnetia.invoicemepro.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class InvoiceDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Invoice> {
    final InvoiceDao_Impl dao;

    public void bind(SupportSQLiteStatement statement, Invoice entity) {
        statement.bindLong(1, entity.getId());
    }

    public InvoiceDao_Impl$3(InvoiceDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `invoices` WHERE `id` = ?";
    }
}
