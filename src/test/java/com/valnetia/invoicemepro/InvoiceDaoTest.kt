/*
 * Tests the revenue queries on an in-memory Room database. Because JUnit creates a new instance
 * for each test method, each test gets a new database, which is closed after it. insert() stores
 * an invoice and its items in one blocking call and returns the new id.
 */
package com.valnetia.invoicemepro

import androidx.room.Room
import com.valnetia.invoicemepro.data.AppDatabase
import com.valnetia.invoicemepro.data.Invoice
import com.valnetia.invoicemepro.data.InvoiceItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The invoice DAO on a real in-memory database. */
@RunWith(RobolectricTestRunner::class)
class InvoiceDaoTest {
    private val memory = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val dao = memory.invoiceDao()

    @After
    fun closeMemory() = memory.close()

    /**
     * Each pair is (quantity, unit price).
     */
    private fun insert(number: String, status: String, createdAt: Long, vararg items: Pair<Double, Double>) = runBlocking {
        val id = dao.insertInvoice(Invoice(number = number, clientName = "C", status = status, createdAt = createdAt))
        dao.insertItems(items.map { InvoiceItem(invoiceId = id, description = "x", quantity = it.first, unitPrice = it.second) })
        id
    }

    @Test
    fun revenueCountsPaidInvoicesOnlyAndTheSinceBoundIsInclusive() = runBlocking {
        // An empty table gives null, not 0.
        assertNull(dao.getTotalRevenue())
        insert("A", "PAID", 1_000, 2.0 to 50.0)
        insert("B", "PAID", 2_000, 1.0 to 10.0)
        insert("C", "PENDING", 3_000, 1.0 to 500.0)
        insert("D", "PAID", 4_000)

        // The paid invoices A and B hold items of 2×50 and 1×10, which total 110, and 132 is 110
        // plus 20 %. The pending invoice C adds nothing.
        assertEquals(132.0, dao.getTotalRevenue()!!, 1e-9)
        // The lower bound includes an invoice created exactly at 2_000, so B is counted: 10 plus
        // 20 % is 12.
        assertEquals(12.0, dao.getRevenueSince(2_000)!!, 1e-9)
        // From 2_001 on, only the pending C and the paid D, which has no items, remain, and the
        // result is null rather than 0.
        assertNull(dao.getRevenueSince(2_001))
    }
}
