/*
 * Binds the fields of an Invoice to the twelve placeholders of the invoices insert statement.
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind for each entity before it
 * executes the statement. The placeholder order in bind must match the column list in createQuery:
 * id, number, the three client fields, type, status, taxRate, currency, notes, createdAt, dueDate.
 * If a column is added, both places must change together.
 */
package com.valnetia.invoicemepro.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class InvoiceDao_Impl$1 extends EntityInsertionAdapter<Invoice> {
    final InvoiceDao_Impl dao;

    /**
     * Nullable String fields are bound as SQL NULL when they are null, because bindString rejects
     * null. The double and long fields are bound directly.
     */
    public void bind(SupportSQLiteStatement statement, Invoice entity) {
        // An id of 0 is sent here as-is, and nullif in the SQL turns it into NULL. Any other id is
        // written as given.
        statement.bindLong(1, entity.getId());
        if (entity.getNumber() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getNumber());
        }
        if (entity.getClientName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getClientName());
        }
        if (entity.getClientEmail() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getClientEmail());
        }
        if (entity.getClientAddress() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getClientAddress());
        }
        if (entity.getType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getType());
        }
        if (entity.getStatus() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getStatus());
        }
        statement.bindDouble(8, entity.getTaxRate());
        if (entity.getCurrency() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getCurrency());
        }
        if (entity.getNotes() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getNotes());
        }
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getDueDate());
    }

    public InvoiceDao_Impl$1(InvoiceDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means an insert that collides with an existing row on a unique key replaces
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `invoices` (`id`,`number`,`clientName`,`clientEmail`,`clientAddress`,`type`,`status`,`taxRate`,`currency`,`notes`,`createdAt`,`dueDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
