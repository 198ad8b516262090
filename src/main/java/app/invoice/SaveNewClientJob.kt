/*
 * Inserts a new client built from the given name and from the email, phone and address fields of a
 * dialog view.
 */
package app.invoice

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.valnetia.invoicemepro.ClientsActivity
import com.valnetia.invoicemepro.R
import com.valnetia.invoicemepro.data.Client
import kotlinx.coroutines.launch

fun ClientsActivity.saveNewClientJob(name: String, dialogView: View) {
        lifecycleScope.launch {
            db.clientDao().insertClient(
                Client(
                    name = name,
                    email = dialogView.findViewById<TextInputEditText>(R.id.etEmail).text?.toString() ?: "",
                    phone = dialogView.findViewById<TextInputEditText>(R.id.etPhone).text?.toString() ?: "",
                    address = dialogView.findViewById<TextInputEditText>(R.id.etAddress).text?.toString() ?: ""
                )
            )
        }
    }
