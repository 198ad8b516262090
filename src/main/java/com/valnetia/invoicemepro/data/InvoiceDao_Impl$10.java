/*
 * Deletes all items of one invoice inside a transaction, using the DAO's shared delete statement,
 * and returns Unit.
 */
package com.valnetia.invoicemepro.data;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

class InvoiceDao_Impl$10 implements Callable<Unit> {
    final InvoiceDao_Impl dao;
    final long invoiceId;

    @Override
    public Unit call() {
        // The statement is acquired and bound before the transaction starts. It is released in the
        // outer finally, so it goes back to the shared statement even when the delete or the
        // commit throws.
        SupportSQLiteStatement stmt = InvoiceDao_Impl.getDeleteItemsStatement(dao).acquire();
        stmt.bindLong(1, invoiceId);
        Unit result = null;
        try {
            InvoiceDao_Impl.getDb(dao).beginTransaction();
            try {
                stmt.executeUpdateDelete();
                InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                InvoiceDao_Impl.getDb(dao).endTransaction();
            }
        } finally {
            InvoiceDao_Impl.getDeleteItemsStatement(dao).release(stmt);
        }
        return result;
    }

    public InvoiceDao_Impl$10(InvoiceDao_Impl dao, long invoiceId) {
        this.dao = dao;
        this.invoiceId = invoiceId;
    }
}
