/*
 * Checks how RestFsEndPointResolver picks the RestFS entry point from a login session's mobile
 * context. session() registers an account holding a token for cloud_scope, then builds a
 * SmartDriveLoginSession whose context holds only the given RestFS JSON and whose scope resolver
 * maps the hint "cloud" to that scope. With a serviceTarget, the resolver asks that URL, here the
 * MockWebServer, for the target URI. With only serviceURI it returns that string without a
 * request, and with neither it throws RequestException.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.accounts.Account
import android.accounts.AccountManager
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.mobilecontext.MobileContextParser
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Where the cloud's RestFS requests go: the mobile context's service target or its static URI (J19). */
@RunWith(RobolectricTestRunner::class)
class RestFsEndPointResolverTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.shutdown()

    private fun session(restFs: String): SmartDriveLoginSession {
        val account = Account("ann@example.com", "com.mail.mobile.android.mail")
        AccountManager.get(app).apply {
            addAccountExplicitly(account, null, null)
            setAuthToken(account, "cloud_scope", "cloud-token")
        }
        return SmartDriveLoginSession(app, account, "https://context.example.com/").apply {
            // The context is parsed with the app's own mapper, so the RestFS block is read the way
            // production parsing reads it.
            pacExposer = MobileContextParser.OBJECT_MAPPER.readValue("""{"RestFS":$restFs}""", MobileContext::class.java)
            scopeResolver = ScopeResolver(mapOf("cloud" to "cloud_scope"))
        }
    }

    @Test
    fun serviceTargetIsResolvedOnceAndAFailureIsNotKept() {
        // Queued answers are served in order: the first resolution gets 503 and must throw, and
        // the second gets the target body.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("""{"serviceTarget":{"uri":"https://restfs.example.com/api"}}"""))
        val resolver = RestFsEndPointResolver(OkHttpClient())
        val session = session("""{"serviceTarget":"${server.url("/target")}","serviceURI":"https://static.example.com/","at-hint":"cloud"}""")

        assertThrows(RequestException::class.java) { resolver.getApiEntryPoint(session, "key") }
        // The server answered .../api without a trailing slash, yet the result ends in one. The
        // third call is answered without a request, as a requestCount of 2 shows: the failure was
        // not remembered, but the success was.
        assertEquals("https://restfs.example.com/api/", resolver.getApiEntryPoint(session, "key"))
        assertEquals("https://restfs.example.com/api/", resolver.getApiEntryPoint(session, "key"))

        assertEquals(2, server.requestCount)
        // This skips the failed first request; the headers of the successful one carry the key
        // passed in and the bearer token stored for the scope that "cloud" resolves to.
        server.takeRequest()
        val resolution = server.takeRequest()
        assertEquals("key", resolution.getHeader("X-UI-API-KEY"))
        assertEquals("Bearer cloud-token", resolution.getHeader("Authorization"))
    }

    @Test
    fun staticUriIsUsedWithoutServiceTargetAndNothingElseIsGuessed() {
        val resolver = RestFsEndPointResolver(OkHttpClient())
        assertEquals("https://static.example.com/", resolver.getApiEntryPoint(session("""{"serviceURI":"https://static.example.com/"}"""), "key"))
        assertThrows(RequestException::class.java) { resolver.getApiEntryPoint(session("""{"at-hint":"cloud"}"""), "key") }
        // Neither the static URI nor the case without any target contacts the server.
        assertEquals(0, server.requestCount)
    }
}
