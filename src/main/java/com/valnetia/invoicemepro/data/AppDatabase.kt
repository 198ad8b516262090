/*
 * Holds one Room database per process, named invoices.db and exposing the invoice and client DAOs.
 */
package com.valnetia.invoicemepro.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun invoiceDao(): InvoiceDao

    abstract fun clientDao(): ClientDao

    companion object {
        @Volatile
        internal var instance: AppDatabase? = null

        /** The one database of the process, built from the application context. */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            // Checked again under the lock so that threads racing past the first check build the
            // database once.
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "invoices.db")
                .build().also { instance = it }
        }
    }
}
