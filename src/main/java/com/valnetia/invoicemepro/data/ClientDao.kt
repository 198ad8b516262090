/*
 * Declares client storage: suspending insert and delete, and all clients as LiveData.
 */
package com.valnetia.invoicemepro.data

import androidx.lifecycle.LiveData

interface ClientDao {
    suspend fun insertClient(client: Client): Long

    suspend fun deleteClient(client: Client)

    fun getAllClients(): LiveData<List<Client>>
}
