/*
 * Checks under Robolectric that a brand link opened from a browser resolves to HostActivity, which
 * forwards it as an app route to UppNativeActivity. It also checks that the success link the
 * content returns with resolves back to UppNativeActivity. The test first stores a fresh account
 * and makes it the last used one, so HostActivity starts with a logged-in account. It then
 * resolves the link through the package manager, builds HostActivity with it and drains the main
 * looper before reading the started intent. Last, it builds the return link from
 * SuccessUriEnricher's scheme, host and path and checks that UppNativeActivity finishes on it.
 */
package com.meltarix.portal.android.mail.ana

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.ana.route.AppRoute
import com.meltarix.portal.android.mail.uppnative.enrichers.SuccessUriEnricher
import com.meltarix.portal.android.mail.uppnative.ui.UppNativeActivity
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Deep links (J34): a brand link opened from outside reaches HostActivity, whose ANA resolver starts the linked screen. */
@RunWith(RobolectricTestRunner::class)
class AnaDeepLinkTest {

    @Test
    fun brandLinkOpensItsScreenThroughHostActivity() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = AuthenticationModule.authenticationComponent.provideModuleAdapter()
            .createNewAccount(AccountDraft(AccountBrand.MAILCOM, UUID.randomUUID().toString(), "user@example.com"))
        // The account is saved, registered and set as last used, so the app has an account to open
        // the linked screen for.
        account.save(preferences)
        preferences.addNewAccount(account)
        preferences.setLastUsedAccountId(account.id)
        // Frame callbacks wait for the clock, so idling the main looper below ends instead of
        // chasing frames.
        ShadowChoreographer.setPaused(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.mail.com/upp/showContent?forceContent=offer"))
            .addCategory(Intent.CATEGORY_BROWSABLE)

        // Resolving with flags 0 asks the manifest's intent filters which activity takes this
        // browsable VIEW intent; the !! fails the test if none does.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(HostActivity::class.java.name, handler.name)
        val activity = Robolectric.buildActivity(HostActivity::class.java, link).setup().get()
        // Idling lets the resolver's posted work run, so the forwarded intent has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UppNativeActivity::class.java.name, started.component!!.className)
        // The route travels as a Serializable extra under this key; the link's path maps to the
        // single segment uppnative, and the query parameter is carried over unchanged, e.g.
        // forceContent=offer.
        val route = started.getSerializableExtra("com.meltarix.portal.ana.ANA_INTERNAL_NAV_PATH") as AppRoute
        assertEquals(listOf("uppnative"), route.segments)
        assertEquals("offer", route.queryParams["forceContent"])

        // The success link that the content returns to, built from SuccessUriEnricher's parts as
        // UppNativeUriEnrichers builds it, comes back to UppNativeActivity, which (with no content
        // open) takes it as an unexpected return and closes.
        val parts = SuccessUriEnricher(RuntimeEnvironment.getApplication())
        // The id=abc parameter is arbitrary; only the scheme, host and path decide which activity
        // the link reaches.
        val success = Uri.Builder().scheme(parts.successUriScheme).authority(parts.successUriHost)
            .appendPath(parts.successUriPath).appendQueryParameter("id", "abc").build()
        val back = Intent(Intent.ACTION_VIEW, success).addCategory(Intent.CATEGORY_BROWSABLE)
        val returnedTo = RuntimeEnvironment.getApplication().packageManager.resolveActivity(back, 0)!!.activityInfo
        assertEquals(UppNativeActivity::class.java.name, returnedTo.name)
        // setClassName makes the intent explicit for the resolved component; isFinishing being
        // true shows the activity closed itself during setup.
        assertTrue(Robolectric.buildActivity(UppNativeActivity::class.java, back.setClassName(returnedTo.packageName, returnedTo.name)).setup().get().isFinishing)
    }
}
