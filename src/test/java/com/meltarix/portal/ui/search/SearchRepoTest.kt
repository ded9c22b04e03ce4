/*
 * Checks that the mail search sends a request shaped by the account's brand. For each brand, a
 * mock mail server is started and captures the body that the repository posts to the mail query
 * endpoint. The test then asserts which search condition that body contains. The second test adds
 * a SmartSearch entry that points at the mock server and checks the engine mode in the posted
 * body. Each server is closed by use before the next one starts.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search kind follows the account's brand (J11): WEB.DE and GMX accounts search the full text, the others the headers. */
@RunWith(RobolectricTestRunner::class)
class SearchRepoTest {

    @Test
    fun fullTextSearchOnlyForBrandsThatHaveIt() {
        // Each brand maps to a fragment that must appear in the captured body. The first two
        // expect a full-text condition. The last expects a header condition over five address
        // fields and the subject.
        val cases = mapOf(
            AccountBrand.WEBDE to "mail.fulltext:query=Invoice",
            AccountBrand.GMXNET to "mail.fulltext:query=Invoice",
            AccountBrand.MAILCOM to "mail.header:from,replyTo,cc,bcc,to,subject:Invoice",
        )
        for ((brand, condition) in cases) {
            // This is reset for each brand, so a body left over from an earlier brand cannot
            // satisfy the assertion. If no query request arrives it stays empty, and the assertion
            // fails with the brand in its message.
            var query = ""
            // Only the query call is answered here, with an empty result. Returning null leaves
            // every other request to the server's own answers.
            MailServer(brand) { request ->
                if (request.path!!.startsWith("/mail/Mail/Query")) {
                    query = request.body.readUtf8()
                    MockResponse().setBody("""{"mail":[],"totalCount":0}""")
                } else null
            }.use { server ->
                val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
                // The search blocks the test thread until it finishes, so query is set before the
                // assertion reads it.
                runBlocking(Dispatchers.IO) { graph.searchRepo().search(server.account.id, "Invoice", null) }
                assertTrue("$brand: $query", query.contains(condition))
            }
        }
    }

    @Test
    fun smartSearchSendsTheEngineModeAsTheServiceNamesIt() {
        var body = ""
        // The extra section points SmartSearch's base URI at the mock server, so smartSearch posts
        // to /smart/search there and its body is captured.
        MailServer(sections = { ""","SmartSearch":{"baseURI":"${it.url("/smart/")}","at-hint":"mail"}""" }) { request ->
            if (request.path == "/smart/search") {
                body = request.body.readUtf8()
                MockResponse().setBody("{}")
            } else null
        }.use { server ->
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            runBlocking(Dispatchers.IO) { graph.searchRepo().smartSearch(server.account.id, "Invoice") }
            assertTrue(body, body.contains("\"searchEngineMode\":\"quick\""))
        }
    }
}
