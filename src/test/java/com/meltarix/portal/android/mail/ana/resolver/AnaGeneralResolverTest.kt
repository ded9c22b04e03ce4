package com.meltarix.portal.android.mail.ana.resolver

import android.content.Context
import com.meltarix.portal.android.mail.ana.action.AnaActionDefinition
import com.meltarix.portal.android.mail.ana.action.FallbackAction
import com.meltarix.portal.android.mail.ana.action.TargetActivity
import com.meltarix.portal.android.mail.ana.channel.Action
import com.meltarix.portal.android.mail.ana.channel.Fallback
import com.meltarix.portal.android.mail.ana.channel.Ignore
import com.meltarix.portal.android.mail.ana.debug.AnaActivityNameGuard
import com.meltarix.portal.android.mail.ana.fallback.FallbackActionHandler
import com.meltarix.portal.android.mail.ana.fallback.SharedLoginUrlProvider
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deep links resolved to app routes, browser, system or update (J34). */
@RunWith(RobolectricTestRunner::class)
class AnaGeneralResolverTest {

    private val resolver = AnaGeneralResolver(
        resolvers = setOf(object : AnaActionResolver() {
            override val supportedActions = mapOf(
                "mail/compose" to AnaActionDefinition(
                    TargetActivity.ActivityName("com.example.ComposeActivity"),
                    setOf("accountUuid"),
                    listOf("mail", "compose"),
                )
            )
        }),
        openInBrowserHandler = handler(),
        openInSystemHandler = handler(),
        handleUpdateHandler = handler(),
        uriParser = { it.toTargetUri() },
        sharedLoginUrlProvider = object : SharedLoginUrlProvider {
            override suspend fun getAuthenticatedJumpUrlSafely(url: String) = Result.success("$url#jump")
        },
        guard = AnaActivityNameGuard(),
    )

    private fun <F : FallbackAction> handler() = object : FallbackActionHandler<F> {
        override fun handle(action: F, context: Context) = true
    }

    private fun resolve(link: String, params: AnaParams = emptyMap()) = runBlocking { resolver.resolve(link, params) }

    @Test
    fun actionLinkBecomesRouteWithLinkAndContextParams() {
        val action = resolve("https://link.gmx.net/mail/compose?to=a%40b.de", mapOf("accountUuid" to "u1")) as Action
        assertEquals(listOf("mail", "compose"), action.appRoute.segments)
        assertEquals(mapOf("accountUuid" to "u1", "to" to "a@b.de"), action.appRoute.queryParams)
        assertEquals("com.example.ComposeActivity", action.navigator.targetActivity.activityName)

        assertTrue(resolve("https://link.gmx.net/mail/compose") is Ignore)
    }

    @Test
    fun otherLinksFallBackByHostAndDirectives() {
        assertEquals(
            FallbackAction.OpenInBrowser("https://www.web.de/news/x#jump"),
            (resolve("https://www.web.de/news/x") as Fallback<*>).action,
        )
        assertEquals(
            FallbackAction.OpenInSystem("https://example.org/a/b"),
            (resolve("https://example.org/a/b") as Fallback<*>).action,
        )
        assertTrue((resolve("https://update.link.mail.com/app/update") as Fallback<*>).action is FallbackAction.HandleUpdate)
        assertEquals(
            FallbackAction.OpenInSystem("https://example.org/"),
            (resolve("https://link.web.de/none/here?_deepLinkResolve:fallbackURI=https://example.org/") as Fallback<*>).action,
        )
        assertTrue(resolve("https://link.gmx.net/mail/compose?_defaultResolve:targetPlatform=ios") is Ignore)
    }
}
