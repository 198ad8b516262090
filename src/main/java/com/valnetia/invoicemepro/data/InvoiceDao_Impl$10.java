package com.valnetia.invoicemepro.data;

import d5.h_2;

import java.util.concurrent.Callable;

import p1.j_2;

/**
 * Runs the shared delete-items statement for one invoiceId.
 */
class InvoiceDao_Impl$10 implements Callable<h_2> {
    final InvoiceDao_Impl dao;
    final long invoiceId;

    @Override
    public h_2 call() {
        // The statement is acquired before the transaction and released in the outer finally, even
        // if the delete throws.
        j_2 stmt = InvoiceDao_Impl.getDeleteItemsStatement(dao).acquire();
        stmt.i(1, invoiceId);
        h_2 result = null;
        try {
            InvoiceDao_Impl.getDb(dao).beginTransaction();
            try {
                stmt.l();
                InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
                // Set only after a successful commit path. An exception escapes instead of
                // returning null.
                result = h_2.a;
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
