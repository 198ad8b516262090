/*
 * Updates one invoice row inside a transaction and returns Unit.
 */
package com.valnetia.invoicemepro.data;

import kotlin.Unit;

import java.util.concurrent.Callable;

class InvoiceDao_Impl$9 implements Callable<Unit> {
    final Invoice invoice;
    final InvoiceDao_Impl dao;

    @Override
    public Unit call() {
        InvoiceDao_Impl.getDb(dao).beginTransaction();
        try {
            // The row is found by the invoice's id. When no row matches, nothing changes and no
            // error is raised.
            InvoiceDao_Impl.getUpdateAdapter(dao).handle(invoice);
            InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            InvoiceDao_Impl.getDb(dao).endTransaction();
        }
    }

    public InvoiceDao_Impl$9(InvoiceDao_Impl dao, Invoice invoice) {
        this.dao = dao;
        this.invoice = invoice;
    }
}
