/*
 * Inserts one invoice inside a transaction and returns the row id that the insert produced.
 */
package com.valnetia.invoicemepro.data;

import java.util.concurrent.Callable;

class InvoiceDao_Impl$6 implements Callable<Long> {
    final Invoice invoice;
    final InvoiceDao_Impl dao;

    @Override
    public Long call() {
        InvoiceDao_Impl.getDb(dao).beginTransaction();
        Long result = null;
        try {
            // insertAndReturnId returns the rowid of the written row. If it throws, the
            // transaction is never marked successful and this value is never returned.
            result = InvoiceDao_Impl.getInsertionAdapter(dao).insertAndReturnId(invoice);
            InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
        } finally {
            InvoiceDao_Impl.getDb(dao).endTransaction();
        }
        return result;
    }

    public InvoiceDao_Impl$6(InvoiceDao_Impl dao, Invoice invoice) {
        this.dao = dao;
        this.invoice = invoice;
    }
}
