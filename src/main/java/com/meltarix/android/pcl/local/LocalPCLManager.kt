/*
 * Saves and deletes locally built PCL messages in a PCL database that a shared provider returns
 * for the given name. Saving skips any message whose id is already stored and logs instead, so an
 * existing copy is never replaced. Deleting resolves the id through a LocalPclIdProvider and does
 * nothing when it is absent.
 */
package com.meltarix.android.pcl.local

import android.content.Context

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLDatabase
import com.meltarix.android.pcl.persistance.PclDatabaseProvider

import timber.log.Timber

class LocalPCLManager(context: Context, databaseName: String) {

    val db: PCLDatabase = PclDatabaseProvider .getInstance().getPclDatabase(context, databaseName)

    fun saveLocalPclMessage(pclMessage: PCLMessage) {
        if (db.existsInDb(pclMessage.id)) {
            Timber.d("A local PCL with type %s already exists in the given database.", pclMessage.id)
        } else {
            db.saveMessage(pclMessage)
        }
    }

    fun deleteLocalPCLMessage(provider: LocalPclIdProvider) {
        // The prefixed id is the one the builder stores.
        val pclId = provider.getPclId()
        if (db.existsInDb(pclId)) {
            db.deleteMessage(pclId)
        }
    }
}
