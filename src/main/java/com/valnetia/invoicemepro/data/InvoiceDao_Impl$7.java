/*
 * Inserts a list of invoice items inside one transaction and returns Unit.
 */
package com.valnetia.invoicemepro.data;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

class InvoiceDao_Impl$7 implements Callable<Unit> {
    final InvoiceDao_Impl dao;
    final List items;

    @Override
    public Unit call() {
        InvoiceDao_Impl.getDb(dao).beginTransaction();
        try {
            // If any single insert throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back the whole list.
            InvoiceDao_Impl.getInsertionAdapterOfItem(dao).insert(items);
            InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            InvoiceDao_Impl.getDb(dao).endTransaction();
        }
    }

    public InvoiceDao_Impl$7(InvoiceDao_Impl dao, List items) {
        this.dao = dao;
        this.items = items;
    }
}
