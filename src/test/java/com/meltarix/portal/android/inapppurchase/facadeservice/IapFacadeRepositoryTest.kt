/*
 * Checks the IAP facade repository against a context server whose service directory points the
 * IAPFS service at the test server. The handler records each request as its Authorization header
 * plus its path and answers every request with 404. The test then checks both the request and the
 * error type that the repository turns the 404 into.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeNotFound
import com.meltarix.portal.authentication.network.ContextServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IAP facade (J26): the purchase page of an entry point is asked of the account's facade service, and its refusals become the facade's errors. */
@RunWith(RobolectricTestRunner::class)
class IapFacadeRepositoryTest {

    @Test
    fun facadeIsAskedForTheAccountAndAMissingCampaignIsNotFound() {
        val paths = mutableListOf<String>()
        // The at-hint svc here matches the Bearer at-svc token expected in the recorded header
        // below.
        ContextServer({ url -> """"IAPFS":{"baseURI":"$url","at-hint":"svc"}""" }) { request ->
            paths += "${request.getHeader("Authorization")} ${request.path}"
            MockResponse().setResponseCode(404)
        }.use { server ->
            val facade = InAppPurchaseLibInitializer.component.provideIAPFacadesRepositoryProvider.get()

            // runCatching keeps the failure as a value so its type can be checked. The call runs
            // on the IO dispatcher.
            val failure = runBlocking(Dispatchers.IO) {
                runCatching { facade.getContentV3("mail_quota", server.account.uuid, listOf("adfree", "premium")) }
            }.exceptionOrNull()

            assertTrue("$failure", failure is FacadeNotFound)
            // Exactly one request is expected. Entry point mail_quota becomes baseName
            // mail_quota_t1, and the two SKUs are joined by an encoded comma (%2C).
            assertEquals(listOf("Bearer at-svc /v3/templates?baseName=mail_quota_t1&funnel=mailcom&sku=adfree%2Cpremium"), paths)
        }
    }
}
