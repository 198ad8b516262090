/*
 * Binds an InvoiceItem to the five placeholders of the invoice_items insert used by insertItems.
 * The order in bind must follow the column list in createQuery.
 */
package com.valnetia.invoicemepro.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class InvoiceDao_Impl$2 extends EntityInsertionAdapter<InvoiceItem> {
    final InvoiceDao_Impl dao;

    public void bind(SupportSQLiteStatement statement, InvoiceItem entity) {
        // An id of 0 is turned into NULL by nullif in the SQL. invoiceId is bound as given and
        // links the item to its invoice.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getInvoiceId());
        // A null description is stored as SQL NULL, because bindString rejects null.
        if (entity.getDescription() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDescription());
        }
        statement.bindDouble(4, entity.getQuantity());
        statement.bindDouble(5, entity.getUnitPrice());
    }

    public InvoiceDao_Impl$2(InvoiceDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `invoice_items` (`id`,`invoiceId`,`description`,`quantity`,`unitPrice`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
