package com.valnetia.invoicemepro

import androidx.room.Room
import com.valnetia.invoicemepro.data.AppDatabase
import com.valnetia.invoicemepro.data.Invoice
import com.valnetia.invoicemepro.data.InvoiceItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The invoice DAO on a real in-memory database. */
@RunWith(RobolectricTestRunner::class)
class InvoiceDaoTest : AppTest() {
    private val memory = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val dao = memory.invoiceDao()

    @After
    fun closeMemory() = memory.close()

    private fun insert(number: String, status: String, createdAt: Long, vararg items: Pair<Double, Double>) = runBlocking {
        val id = dao.insertInvoice(Invoice(number = number, clientName = "C", status = status, createdAt = createdAt))
        dao.insertItems(items.map { InvoiceItem(invoiceId = id, description = "x", quantity = it.first, unitPrice = it.second) })
        id
    }

    @Test
    fun revenueCountsPaidInvoicesOnlyAndTheSinceBoundIsInclusive() = runBlocking {
        assertNull(dao.getTotalRevenue())
        insert("A", "PAID", 1_000, 2.0 to 50.0)
        insert("B", "PAID", 2_000, 1.0 to 10.0)
        insert("C", "PENDING", 3_000, 1.0 to 500.0)
        insert("D", "PAID", 4_000)

        assertEquals(132.0, dao.getTotalRevenue()!!, 1e-9)
        assertEquals(12.0, dao.getRevenueSince(2_000)!!, 1e-9)
        assertNull(dao.getRevenueSince(2_001))
    }

    @Test
    fun insertAssignsIdsAndAKnownIdReplacesTheRow() = runBlocking {
        val first = insert("A", "PENDING", 1_000)
        val second = insert("B", "PENDING", 2_000)
        assertNotEquals(first, second)

        val invoice = dao.getInvoiceById(first)!!.invoice
        assertEquals(first, dao.insertInvoice(invoice.copy(number = "A2")))
        assertEquals("A2", dao.getInvoiceById(first)!!.invoice.number)
        assertEquals(2, dao.getInvoiceCount())
        assertNull(dao.getInvoiceById(99))
    }

    @Test
    fun deletingItemsLeavesTheInvoice() = runBlocking {
        val id = insert("A", "PENDING", 1_000, 1.0 to 1.0, 2.0 to 2.0)
        dao.deleteItemsForInvoice(id)
        val left = dao.getInvoiceById(id)!!
        assertEquals("A", left.invoice.number)
        assertEquals(emptyList<InvoiceItem>(), left.items)
    }

    @Test
    fun allInvoicesComeNewestFirstWithTheirItems() {
        insert("old", "PAID", 1_000, 1.0 to 1.0)
        insert("new", "PENDING", 2_000, 2.0 to 3.0, 4.0 to 5.0)
        val all = dao.getAllInvoices().await()

        assertEquals(listOf("new", "old"), all.map { it.invoice.number })
        assertEquals(listOf(2.0 to 3.0, 4.0 to 5.0), all[0].items.map { it.quantity to it.unitPrice })
        assertEquals(1, all[1].items.size)
    }
}
