package com.valnetia.invoicemepro.data

/** A row of `invoices`: an invoice (type "INVOICE") or a quote ("QUOTE"). */
data class Invoice(
    val id: Long = 0,
    val number: String,
    val clientName: String,
    val clientEmail: String = "",
    val clientAddress: String = "",
    val type: String = "INVOICE",
    val status: String = "PENDING",
    val taxRate: Double = 20.0,
    val currency: String = "MAD",
    val notes: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val dueDate: Long = 0,
)

/** A row of `invoice_items`: one line of an invoice. */
data class InvoiceItem(
    val id: Long = 0,
    val invoiceId: Long,
    val description: String,
    val quantity: Double,
    val unitPrice: Double,
)

/** A row of `clients`. */
data class Client(
    val id: Long = 0,
    val name: String,
    val email: String = "",
    val phone: String = "",
    val address: String = "",
)

/** An invoice with its items, as the relation queries of InvoiceDao load it. */
data class InvoiceWithItems(
    val invoice: Invoice,
    val items: List<InvoiceItem>,
) {
    /** Tax included, by the same formula as the revenue queries. */
    val grandTotal: Double
        get() = items.sumOf { it.quantity * it.unitPrice * (1 + invoice.taxRate / 100) }
}
