/*
 * Drives the eSIM offer against a ContextServer whose ESimShop entry points baseURI at the mock
 * server. The first test calls the repository directly. The shop receives the plain offer URL as
 * JSON on POST /targeturl and answers with a token-bearing URL, which the repository returns, and
 * eligibility stays false. The second test goes through HostActivity's PCL action executor, which
 * takes a Base64 URL argument, has the shop decorate it and starts an activity with the decorated
 * URL as its data.
 */
package com.meltarix.portal.android.mail.esim

import android.net.Uri
import android.os.Looper
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.ui.HostActivity
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * eSIM offer (J35): the drawer's eSIM repository (from the app's eSIM component) has the account's
 * eSIM shop service decorate an offer URL for the account; with no remote configuration switching
 * the offer on, the account is not offered it.
 */
@RunWith(RobolectricTestRunner::class)
class ESimOfferTest {

    @Test
    fun shopDecoratesTheOfferUrlForTheAccount() {
        // Filled in on the server's thread, so the request the shop received can be checked after
        // the call returns.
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

            // The suspending call runs on the IO dispatcher, off the test thread.
            val url = runBlocking(Dispatchers.IO) { repository.decorateESimOfferUrl(accountId, "https://shop.example.org/esim") }

            assertEquals("https://shop.example.org/esim?token=t1", url)
            // The request body carries only the undecorated offer URL.
            assertEquals("""{"url":"https://shop.example.org/esim"}""", body)
            // No remote configuration switches the offer on, so the account is not eligible even
            // though decoration works.
            assertFalse(runBlocking(Dispatchers.IO) { repository.isEligibleForEsimOffer(accountId) })
        }
    }

    /** J35: a PCL teaser's "open_esim_upsell" action opens its Base64 offer URL, decorated by the shop, in a tab. */
    @Test
    fun pclTeaserActionOpensTheDecoratedOffer() {
        ContextServer({ url -> """"ESimShop":{"baseURI":"$url","at-hint":"svc"}""" }) { request ->
            if (request.path == "/targeturl") MockResponse().setBody("""{"url":"https://shop.example.org/esim?token=t2"}""") else null
        }.use {
            ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The executor takes the offer URL Base64-encoded in the url query parameter.
            val offer = Base64.getEncoder().encodeToString("https://shop.example.org/esim".toByteArray())

            assertTrue(activity.mailPclActionExecutor.executeAction(Uri.parse("action://open_esim_upsell?url=$offer")))
            var tab = shadowOf(activity).nextStartedActivity
            // Decoration finishes later, so the loop idles the main looper and polls up to 300
            // times, 20 ms apart (about six seconds), for a started intent that has a data URI;
            // started intents without data are passed over.
            for (i in 0 until 300) {
                if (tab?.data != null) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                tab = shadowOf(activity).nextStartedActivity
            }
            assertEquals("https://shop.example.org/esim?token=t2", tab.data.toString())
        }
    }
}
