/*
 * Drives the client list screen against the real database. Clients are seeded directly, added
 * through the add dialog, or removed after a confirmation. Every check first waits on the
 * adapter's item count, because the screen fills from Room after it starts. Stored clients are
 * read back through the DAO's LiveData to compare what the screen did with what was saved.
 */
package com.valnetia.invoicemepro

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.valnetia.invoicemepro.data.Client
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ClientsScreenTest : AppTest() {
    private fun start(expectedCount: Int): ClientsActivity {
        val activity = Robolectric.buildActivity(ClientsActivity::class.java).setup().get()
        // The test waits for the expected count rather than relying on setup alone, because the
        // list fills asynchronously after the activity starts.
        waitFor { activity.adapter.itemCount == expectedCount }
        return activity
    }

    private fun rows(activity: ClientsActivity) = rows(activity.findViewById(R.id.recyclerView))

    private fun storedClients() = db.clientDao().getAllClients().await()

    @Test
    fun listsClientsWithEmailOrPlaceholder() {
        runBlocking {
            db.clientDao().insertClient(Client(name = "Bob", phone = "0600"))
            db.clientDao().insertClient(Client(name = "Alice", email = "alice@example.com"))
        }
        val rows = rows(start(2))

        // The clients were inserted in reverse name order, yet the rows are expected in name
        // order, each with its first letter as initials.
        assertEquals(listOf("Alice", "Bob"), rows.map { it.find<TextView>(R.id.tvName).text.toString() })
        assertEquals(listOf("A", "B"), rows.map { it.find<TextView>(R.id.tvInitials).text.toString() })
        assertEquals("alice@example.com", rows[0].find<TextView>(R.id.tvEmail).text.toString())
        // A client without an email shows the French placeholder text instead of an empty field.
        assertEquals("Pas d'email", rows[1].find<TextView>(R.id.tvEmail).text.toString())
        assertEquals("0600", rows[1].find<TextView>(R.id.tvPhone).text.toString())
    }

    /**
     * Fills all four fields of the latest dialog and confirms it. The name is a parameter so the
     * trimming and blank-name cases can reuse this helper.
     */
    private fun addThroughDialog(activity: ClientsActivity, name: String) {
        activity.findViewById<View>(R.id.btnAddClient).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<TextInputEditText>(R.id.etName).setText(name)
        dialog.findViewById<TextInputEditText>(R.id.etEmail).setText("new@example.com")
        dialog.findViewById<TextInputEditText>(R.id.etPhone).setText("0611")
        dialog.findViewById<TextInputEditText>(R.id.etAddress).setText("Rabat")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun addsAClientThroughTheDialog() {
        val activity = start(0)
        addThroughDialog(activity, "  Karim  ")
        waitFor { activity.adapter.itemCount == 1 }

        // The spaces around the name are expected to be trimmed before saving, and the saved row
        // gets id 1.
        assertEquals(listOf(Client(1, "Karim", "new@example.com", "0611", "Rabat")), storedClients())
    }

    @Test
    fun blankNameInTheDialogSavesNothing() {
        val activity = start(0)
        addThroughDialog(activity, "   ")
        addThroughDialog(activity, "Karim")
        waitFor { activity.adapter.itemCount == 1 }

        // The blank name is submitted first and a valid one second. The name list would show any
        // blank row that had been saved.
        assertEquals(listOf("Karim"), storedClients().map { it.name })
    }

    @Test
    fun deletesAClientAfterConfirmation() {
        runBlocking { db.clientDao().insertClient(Client(name = "Alice")) }
        val activity = start(1)
        // The row's delete button opens a confirmation titled with the client's name; the client
        // is removed only after the positive button.
        rows(activity)[0].find<View>(R.id.btnDelete).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Supprimer Alice ?", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { activity.adapter.itemCount == 0 }
        assertEquals(emptyList<Client>(), storedClients())
    }
}
