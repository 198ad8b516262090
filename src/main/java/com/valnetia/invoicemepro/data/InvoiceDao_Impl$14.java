/*
 * Runs the sum query of getTotalRevenue once and returns its first column as a Double.
 */
package com.valnetia.invoicemepro.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class InvoiceDao_Impl$14 implements Callable<Double> {
    final InvoiceDao_Impl dao;
    final RoomSQLiteQuery statement;

    @Override
    public Double call() {
        Cursor cursor = DBUtil.query(InvoiceDao_Impl.getDb(dao), statement, false, null);
        try {
            Double result = null;
            // Returns null, not 0, when there is no row or when SUM yields NULL. SUM yields NULL
            // when no PAID invoice has any items.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)==false) {
                    result = cursor.getDouble(0);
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

    public InvoiceDao_Impl$14(InvoiceDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
