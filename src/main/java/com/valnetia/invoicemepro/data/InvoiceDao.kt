/*
 * Declares invoice storage: suspending writes for invoices and their items, lookups returning an
 * invoice with its items, all invoices as LiveData, and counters and revenue sums whose results
 * may be null.
 */
package com.valnetia.invoicemepro.data

import androidx.lifecycle.LiveData

interface InvoiceDao {
    suspend fun insertInvoice(invoice: Invoice): Long

    suspend fun insertItems(items: List<InvoiceItem>)

    suspend fun deleteInvoice(invoice: Invoice)

    suspend fun updateInvoice(invoice: Invoice)

    suspend fun deleteItemsForInvoice(invoiceId: Long)

    suspend fun getInvoiceById(id: Long): InvoiceWithItems?

    fun getAllInvoices(): LiveData<List<InvoiceWithItems>>

    suspend fun getInvoiceCount(): Int

    suspend fun getHighestInvoiceNumber(): Int?

    suspend fun getRevenueSince(sinceMs: Long): Double?

    suspend fun getTotalRevenue(): Double?
}
