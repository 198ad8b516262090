/*
 * Deletes the given client from the database in a coroutine tied to the clients screen's
 * lifecycle.
 */
package app.invoice

import androidx.lifecycle.lifecycleScope
import com.valnetia.invoicemepro.ClientsActivity
import com.valnetia.invoicemepro.data.Client
import kotlinx.coroutines.launch

fun ClientsActivity.deleteClientJob(client: Client) {
        lifecycleScope.launch { db.clientDao().deleteClient(client) }
    }
