package com.valnetia.invoicemepro.data;

import d5.h_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts every item in one transaction, so a failure keeps none of them.
 */
class InvoiceDao_Impl$7 implements Callable<h_2> {
    final InvoiceDao_Impl dao;
    final List items;

    @Override
    public h_2 call() {
        InvoiceDao_Impl.getDb(dao).beginTransaction();
        try {
            InvoiceDao_Impl.getInsertionAdapterOfItem(dao).insert(items);
            InvoiceDao_Impl.getDb(dao).setTransactionSuccessful();
            return h_2.a;
        } finally {
            InvoiceDao_Impl.getDb(dao).endTransaction();
        }
    }

    public InvoiceDao_Impl$7(InvoiceDao_Impl dao, List items) {
        this.dao = dao;
        this.items = items;
    }
}
