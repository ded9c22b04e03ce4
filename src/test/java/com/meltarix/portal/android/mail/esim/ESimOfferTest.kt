package com.meltarix.portal.android.mail.esim

import com.meltarix.portal.authentication.network.ContextServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * eSIM offer (J35): the drawer's eSIM repository (from the app's eSIM component) has the account's
 * eSIM shop service decorate an offer URL for the account; with no remote configuration switching
 * the offer on, the account is not offered it.
 */
@RunWith(RobolectricTestRunner::class)
class ESimOfferTest {

    @Test
    fun shopDecoratesTheOfferUrlForTheAccount() {
        var body = ""
        ContextServer({ url -> """"ESimShop":{"baseURI":"$url","at-hint":"svc"}""" }) { request ->
            if (request.method == "POST" && request.path == "/targeturl") {
                body = request.body.readUtf8()
                MockResponse().setBody("""{"url":"https://shop.example.org/esim?token=t1"}""")
            } else {
                null
            }
        }.use { server ->
            val repository = EsimModule.eSimInjectionComponent.provideEsimRepositoryBindingProvider.get()
            val accountId = server.account.toAccountId()

            val url = runBlocking(Dispatchers.IO) { repository.decorateESimOfferUrl(accountId, "https://shop.example.org/esim") }

            assertEquals("https://shop.example.org/esim?token=t1", url)
            assertEquals("""{"url":"https://shop.example.org/esim"}""", body)
            assertFalse(runBlocking(Dispatchers.IO) { repository.isEligibleForEsimOffer(accountId) })
        }
    }
}
