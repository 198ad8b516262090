/*
 * Supplies the SQL for the shared statement that deletes all items of one invoice, with the
 * invoice id as its only parameter.
 */
package com.valnetia.invoicemepro.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class InvoiceDao_Impl$5 extends SharedSQLiteStatement {
    final InvoiceDao_Impl dao;

    public InvoiceDao_Impl$5(InvoiceDao_Impl dao, RoomDatabase db) {
		super(db);
		this.dao = dao;
	}

	@Override
	public String createQuery() {
		return "DELETE FROM invoice_items WHERE invoiceId = ?";
	}
}
