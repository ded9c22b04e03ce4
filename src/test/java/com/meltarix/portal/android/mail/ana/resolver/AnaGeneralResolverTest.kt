/*
 * Checks how the general deep link resolver sorts links that name no app screen. Such a link is
 * either ignored or turned into a Fallback whose action opens it in the browser, opens it in the
 * system, or handles an app update. The resolver comes from the live Dagger component, and each
 * link is resolved synchronously with no extra parameters.
 */
package com.meltarix.portal.android.mail.ana.resolver

import com.meltarix.portal.android.mail.ana.action.FallbackAction
import com.meltarix.portal.android.mail.ana.channel.Fallback
import com.meltarix.portal.android.mail.ana.channel.Ignore
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deep links that name no app screen fall back to browser, system or update, or are ignored (J34). */
@RunWith(RobolectricTestRunner::class)
class AnaGeneralResolverTest {

    /**
     * The cast to the generated component implementation gives access to its resolver provider.
     */
    private val resolver = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
        .provideAnaGeneralResolverProvider.get()

    /**
     * runBlocking runs the suspending resolve on the test thread; the empty map passes no extra
     * parameters.
     */
    private fun resolve(link: String) = runBlocking { resolver.resolve(link, emptyMap()) }

    @Test
    fun otherLinksFallBackByHostAndDirectives() {
        // An upsell purchase link is expected to be dropped rather than opened anywhere.
        assertTrue(resolve("https://link.mail.com/upsell/showPurchase?accountUuid=u1") is Ignore)
        assertEquals(
            FallbackAction.OpenInBrowser("https://www.web.de/news/x"),
            (resolve("https://www.web.de/news/x") as Fallback<*>).action,
        )
        assertEquals(
            FallbackAction.OpenInSystem("https://example.org/a/b"),
            (resolve("https://example.org/a/b") as Fallback<*>).action,
        )
        assertTrue((resolve("https://update.link.mail.com/app/update") as Fallback<*>).action is FallbackAction.HandleUpdate)
        // A fallbackURI directive in the query decides the target here, and that target is handed
        // to the system.
        assertEquals(
            FallbackAction.OpenInSystem("https://example.org/"),
            (resolve("https://link.web.de/none/here?_deepLinkResolve:fallbackURI=https://example.org/") as Fallback<*>).action,
        )
        // A targetPlatform of ios alone marks the link as not meant for Android, so it is ignored
        // even though its path is a screen path.
        assertTrue(resolve("https://link.gmx.net/upp/showContent?forceContent=x&_defaultResolve:targetPlatform=ios") is Ignore)
    }

    /** A link meant for iOS and mobile is meant for Android too. */
    @Test
    fun linkForMobileIsNotIgnored() {
        assertTrue(resolve("https://www.web.de/news/x?_defaultResolve:targetPlatform=ios,mobile") is Fallback<*>)
    }
}
