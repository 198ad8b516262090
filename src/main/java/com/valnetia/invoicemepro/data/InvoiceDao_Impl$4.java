/*
 * Rewrites every column of an invoice row for updateInvoice, finding the row by the entity's id.
 * bind fills the twelve SET placeholders in column order and then binds the id a second time for
 * the WHERE clause. The SET list and the bind order must change together whenever a column is
 * added.
 */
package com.valnetia.invoicemepro.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

class InvoiceDao_Impl$4 extends EntityDeletionOrUpdateAdapter<Invoice> {
    final InvoiceDao_Impl dao;

    /**
     * Parameters 1 to 12 follow the SET list and parameter 13 is the WHERE id. Setting id to its
     * own value leaves the key unchanged.
     */
    public void bind(SupportSQLiteStatement statement, Invoice entity) {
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
        // Binds the same id as parameter 1. An invoice whose id has no matching row updates
        // nothing and raises no error.
        statement.bindLong(13, entity.getId());
    }

    public InvoiceDao_Impl$4(InvoiceDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation makes this statement fail with an error and undoes
        // its own change. The caller's transaction then ends without being marked successful.
        return "UPDATE OR ABORT `invoices` SET `id` = ?,`number` = ?,`clientName` = ?,`clientEmail` = ?,`clientAddress` = ?,`type` = ?,`status` = ?,`taxRate` = ?,`currency` = ?,`notes` = ?,`createdAt` = ?,`dueDate` = ? WHERE `id` = ?";
    }
}
