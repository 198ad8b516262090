/*
 * Shows every stored client in a scrolling list and adds new ones through a dialog. onCreate wires
 * a ClientAdapter to the RecyclerView, then observes the clients query of the shared database, so
 * each change to that table reaches the observer wrapper while this activity is started. The add
 * button inflates the client form, builds a dialog around it and gives the positive button a
 * ClientDialogListener holding that form and this activity.
 */
package com.valnetia.invoicemepro

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ClientDialogListener
import app.invoice.ClientListLambda
import app.invoice.ObserverFunctionAdapter
import app.ui.list.ClientAdapter
import com.valnetia.invoicemepro.data.AppDatabase
import dialog.DialogBuilder

/** The stored clients, with a dialog to add one. */
class ClientsActivity : ComponentActivity() {
    lateinit var adapter: ClientAdapter
    val db: AppDatabase by lazy { AppDatabase.getInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clients)
        adapter = ClientAdapter(ClientListLambda(this, 0))
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        db.clientDao().getAllClients().observe(this, ObserverFunctionAdapter(ClientListLambda(this, 1), 1))
        findViewById<View>(R.id.btnAddClient).setOnClickListener { showAddClientDialog() }
    }

    private fun showAddClientDialog() {
        // Inflated with no parent, because the dialog will host the view.
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_client, null)
        val builder = DialogBuilder(this)
        builder.setTitle("Nouveau client")
        builder.setView(dialogView)
        builder.params.negativeButtonText = "Annuler"
        builder.params.positiveButtonText = "Ajouter"
        builder.params.positiveButtonListener = ClientDialogListener(dialogView, this)
        builder.create().show()
    }
}
