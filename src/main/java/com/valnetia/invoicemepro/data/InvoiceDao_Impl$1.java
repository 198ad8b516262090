package com.valnetia.invoicemepro.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import p1.j_2;

/**
 * Insert adapter for Invoice.
 */
class InvoiceDao_Impl$1 extends EntityInsertionAdapter<Invoice> {
    final InvoiceDao_Impl dao;

    public void bind(j_2 statement, Invoice entity) {
        // Positions 1 to 12 follow the column order in createQuery. Null strings are bound as SQL
        // NULL.
        statement.i(1, entity.getId());
        if (entity.getNumber() == null) {
            statement.r(2);
        } else {
            statement.s(entity.getNumber(), 2);
        }
        if (entity.getClientName() == null) {
            statement.r(3);
        } else {
            statement.s(entity.getClientName(), 3);
        }
        if (entity.getClientEmail() == null) {
            statement.r(4);
        } else {
            statement.s(entity.getClientEmail(), 4);
        }
        if (entity.getClientAddress() == null) {
            statement.r(5);
        } else {
            statement.s(entity.getClientAddress(), 5);
        }
        if (entity.getType() == null) {
            statement.r(6);
        } else {
            statement.s(entity.getType(), 6);
        }
        if (entity.getStatus() == null) {
            statement.r(7);
        } else {
            statement.s(entity.getStatus(), 7);
        }
        statement.t(8, entity.getTaxRate());
        if (entity.getCurrency() == null) {
            statement.r(9);
        } else {
            statement.s(entity.getCurrency(), 9);
        }
        if (entity.getNotes() == null) {
            statement.r(10);
        } else {
            statement.s(entity.getNotes(), 10);
        }
        statement.i(11, entity.getCreatedAt());
        statement.i(12, entity.getDueDate());
    }

    public InvoiceDao_Impl$1(InvoiceDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id. OR REPLACE
        // overwrites the whole row when the id already exists.
        return "INSERT OR REPLACE INTO `invoices` (`id`,`number`,`clientName`,`clientEmail`,`clientAddress`,`type`,`status`,`taxRate`,`currency`,`notes`,`createdAt`,`dueDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
