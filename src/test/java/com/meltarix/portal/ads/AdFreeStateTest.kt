package com.meltarix.portal.ads

import android.os.Looper
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Advertising (J27): an account counts as ad-free until its service directory says it shows
 * advertising; once the app is in the foreground the advertisement status follows the directory,
 * and the mail list, which places banners and inbox ads only for accounts that are not ad-free,
 * shows ads for the free account.
 */
@RunWith(RobolectricTestRunner::class)
class AdFreeStateTest {

    @Test
    fun freeAccountGetsAdsOnceTheAppIsInTheForeground() {
        // A device creates the manifest's startup provider (process lifecycle) as the process starts;
        // Robolectric creates providers only when first asked for.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.mail.mobile.android.mail.androidx-startup")!!.close()
        ContextServer({ """"showAdvertising":"true","paymail":false""" }) { null }.use {
            val mailList = ComponentProvider.getApplicationComponent().getMailListModuleAdapter()
            assertTrue(mailList.isAdFreeAccount())
            ShadowChoreographer.setPaused(true)

            Robolectric.buildActivity(HostActivity::class.java).setup()
            val deadline = System.currentTimeMillis() + 5_000
            while (mailList.isAdFreeAccount() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()

            assertFalse(mailList.isAdFreeAccount())
        }
    }
}
