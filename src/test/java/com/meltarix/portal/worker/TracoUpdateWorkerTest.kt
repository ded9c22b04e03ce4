// J16 Track and trace: the consent (Traco) update stores an account's consent strings and flags, drops the flags the service no longer sends, retries a failed request and fails without a valid account uuid.
package com.meltarix.portal.worker

import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TracoUpdateWorkerTest {

    @Test
    fun consentsAreStoredStaleFlagsDroppedAndFailuresRetried() {
        // The server handler reads both values at each request, so changing them later alters what
        // the next worker run receives.
        var status = 200
        var features = """{"BRAIN_TRACKING":true,"ADITION_ADS":false}"""
        // The first lambda builds the Traco entry with this mock server's url as its base URI, so
        // the worker's consent request reaches the handler below.
        ContextServer({ url -> """"Traco":{"baseURI":"$url","at-hint":"svc"}""" }) { request ->
            if (request.path == "/consents") {
                MockResponse().setResponseCode(status).setBody("""{"tcstring":"TC1","acstring":"AC1","features":$features}""")
            } else {
                null
            }
        }.use { server ->
            val uuid = server.account.uuid
            val storage = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).consentStorageProvider.get()
            fun update() = runWorker(TracoUpdateWorker::class.java, workDataOf("account.uuid" to uuid))

            assertEquals(Result.success(), update())
            assertEquals("TC1", storage.preferences.getAccount(uuid)!!.tcString)
            // The account in use hands its strings on to the ads SDK.
            assertEquals("TC1", storage.googleConsentStorage.preferences.getString("IABTCF_TCString", null))
            // Flags are keyed by the account uuid, two hashes and the feature name.
            assertEquals(
                mapOf("$uuid##BRAIN_TRACKING" to true, "$uuid##ADITION_ADS" to false),
                storage.tracoUserConsentStorage.getAllFlagsForAccount(uuid),
            )

            // The next response leaves out ADITION_ADS, and the check below expects its flag to be
            // removed, not kept and not set to false.
            features = """{"BRAIN_TRACKING":true}"""
            assertEquals(Result.success(), update())
            assertEquals(mapOf("$uuid##BRAIN_TRACKING" to true), storage.tracoUserConsentStorage.getAllFlagsForAccount(uuid))

            // With a server error the worker asks for a retry instead of failing.
            status = 500
            assertEquals(Result.retry(), update())
            // This run has no input data, so no account uuid reaches the worker and it fails.
            assertEquals(Result.failure(), runWorker(TracoUpdateWorker::class.java))
        }
    }
}
