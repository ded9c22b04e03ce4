package com.meltarix.davsync.syncservice

import android.content.ContentResolver
import android.content.Intent
import android.provider.ContactsContract
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.injection.ComponentProvider
import java.net.URI
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Contacts sync (J17): switching it on for a stored account, and the sync adapter's CardDAV settings for that account's brand. */
@RunWith(RobolectricTestRunner::class)
class ContactSyncSetupTest {

    @Test
    fun contactSyncIsEnabledAndConfiguredForTheAccountBrand() {
        val context = RuntimeEnvironment.getApplication()
        val account = Account(AccountDraft(AccountBrand.GMXNET, "uuid-1", "alice@gmx.example"))
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        account.save(preferences, true)
        preferences.addNewAccount(account)

        account.initializeContactSync(context, true)

        val androidAccount = account.androidAccount
        assertEquals(1, ContentResolver.getIsSyncable(androidAccount, ContactsContract.AUTHORITY))
        assertTrue(ContentResolver.getSyncAutomatically(androidAccount, ContactsContract.AUTHORITY))
        assertEquals(3600L, ContentResolver.getPeriodicSyncs(androidAccount, ContactsContract.AUTHORITY).single().period)

        // the sync adapter binds the authority config service that the manifest registers, at the start of every sync
        val intent = Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(context.packageName)
        bindsManifestService(intent)
        val carddav = awaitWithMainLooper(CompletableFuture.supplyAsync { SyncAdapter.authorityConfig(context, androidAccount, ContactsContract.AUTHORITY) }).delegate
        assertTrue(carddav.syncable())
        assertEquals(URI("https://carddav.example.com/"), carddav.uri())
        assertEquals("carddav", carddav.scope())
    }
}
