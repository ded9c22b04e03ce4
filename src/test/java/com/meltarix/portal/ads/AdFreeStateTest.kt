package com.meltarix.portal.ads

import android.os.Looper
import androidx.room.Room
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.advertising.data.local.entity.banner.BannerAdData
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * shows ads for the free account. A banner that fails to load gives way to its stored fallback.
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

    @Test
    fun bannerThatFailsToLoadGivesWayToItsFallback() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InboxAdRoomDatabase::class.java).build()
        fun banner(uuid: String, parent: String) = BannerAdData(
            0L, uuid, "html", "inbox", mapOf("320" to "50"), "<p>ad</p>", "", null, null, null,
            "u1", parent.isNotEmpty(), parent.isNotEmpty(), 0L, parent, "", "", Long.MAX_VALUE
        )
        val dao = database.bannerAdDao()
        dao.insertBannerAds(listOf(banner("first", ""), banner("second", "first")))

        assertTrue(dao.enableFallbackOf("first"))
        assertEquals(listOf("second"), dao.getAllValidBannerAds(0L).map { it.uuid })
        database.close()
    }
}
