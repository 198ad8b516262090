package com.valnetia.invoicemepro.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import p1.j_2;

/**
 * Update adapter for Invoice. It writes every column of the row that matches the entity's id.
 */
class InvoiceDao_Impl$4 extends EntityDeletionOrUpdateAdapter<Invoice> {
    final InvoiceDao_Impl dao;

    public void bind(j_2 statement, Invoice entity) {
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
        // The id is bound twice: position 1 sets it and position 13 selects the row. Both come
        // from the same getter, so the id never changes here.
        statement.i(13, entity.getId());
    }

    public InvoiceDao_Impl$4(InvoiceDao_Impl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint failure roll back this statement. A row that doesn't match
        // is not an error.
        return "UPDATE OR ABORT `invoices` SET `id` = ?,`number` = ?,`clientName` = ?,`clientEmail` = ?,`clientAddress` = ?,`type` = ?,`status` = ?,`taxRate` = ?,`currency` = ?,`notes` = ?,`createdAt` = ?,`dueDate` = ? WHERE `id` = ?";
    }
}
