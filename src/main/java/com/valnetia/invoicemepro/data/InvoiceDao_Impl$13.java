/*
 * Runs a single-value query once and returns its first column as an Integer. It serves both
 * getInvoiceCount and getHighestInvoiceNumber.
 */
package com.valnetia.invoicemepro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads the single COUNT(*) or MAX value.
 */
class InvoiceDao_Impl$13 implements Callable<Integer> {
    final InvoiceDao_Impl dao;
    final RoomSQLiteQuery statement;

    @Override
    public Integer call() {
        Cursor cursor = DBUtil.query(InvoiceDao_Impl.getDb(dao), statement, false, null);
        try {
            Integer result = null;
            // Both an empty cursor and a NULL value give null; for example, MAX over an empty
            // table returns NULL.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)==false) {
                    result = cursor.getInt(0);
                }
                else {
                    result = null;
                }
            }
            return result;
        } finally {
            cursor.close();
            // Released after the single run, which returns the query object to Room's pool.
            statement.release();
        }
    }

    public InvoiceDao_Impl$13(InvoiceDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
