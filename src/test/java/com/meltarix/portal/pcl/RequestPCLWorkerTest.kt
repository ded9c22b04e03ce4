/*
 * Runs the PCL worker against the shared mock server and then checks what the worker left in the
 * PCL database. The server answers only POSTs under the Cocos app-configuration path, and the
 * document it returns holds two layers that differ only in activeState. The test expects the
 * ACTIVE layer to be stored with its headline and expects no entry for the INACTIVE one.
 */
package com.meltarix.portal.pcl

import androidx.work.ListenableWorker
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.ServerResources
import com.meltarix.portal.android.lib.workmanager.runWorker
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Product messages (J29): the PCL worker fetches the mail app's messages from Cocos and stores the active ones for display. */
@RunWith(RobolectricTestRunner::class)
class RequestPCLWorkerTest {

    @Test
    fun activeMessageFromCocosIsStored() {
        // The dispatcher is set on the shared ServerResources server, so it replaces whatever an
        // earlier test installed. Any request other than the Cocos POST gets a 404.
        ServerResources.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "POST" && request.path!!.startsWith("/cocos/APP_CONFIGURATION/")) {
                    MockResponse().setHeader("Content-Type", "application/json").setBody(COCOS)
                } else {
                    MockResponse().setResponseCode(404)
                }
        }

        // runWorker returns the worker's Result, which is compared with a plain success.
        assertEquals(ListenableWorker.Result.success(), runWorker(RequestPCLWorker::class.java))

        val context = RuntimeEnvironment.getApplication()
        // Opens the database named "mail_pcl.db", where the worker's stored messages are expected.
        val database = PclDatabaseProvider.getInstance().getPclDatabase(context, "mail_pcl.db")
        assertEquals("Try the new cloud", database.getMessage("pcl-1")!!.headline)
        assertEquals(null, database.getMessage("pcl-2"))
    }

    private companion object {
        /**
         * Builds one "id": {...} entry of the document map. Its validity window spans the test
         * run, so activeState is the only thing that decides whether a layer is kept.
         */
        fun layer(id: String, state: String) = """"$id":{"id":"$id","type":"listitem","validFrom":"2020-01-01T00:00:00.000+0000",
            "validUntil":"2099-01-01T00:00:00.000+0000","activeState":"$state","version":"V8","content":[{"headline":"Try the new cloud"}]}"""

        /**
         * Both layers sit in one document under lookupPayload, with a SUCCESS merge status.
         */
        val COCOS = """{"mergeStatus":"SUCCESS","lookupPayload":[{"document":{${layer("pcl-1", "ACTIVE")},${layer("pcl-2", "INACTIVE")}}}]}"""
    }
}
