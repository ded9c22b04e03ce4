/*
 * Stores one account, grants the calendar permissions, and runs two tasks in order.
 * EnableAuthorityAsyncTask turns on the calendar authority for the account's Android account, and
 * CalendarAuthorityCheckTask then reports on it through its callback. The test expects
 * SUCCESS_ACTIVE and also checks the sync settings directly in ContentResolver.
 */
package com.meltarix.portal.ui.preferences

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentResolver
import android.provider.CalendarContract
import com.meltarix.davsync.syncservice.awaitWithMainLooper
import com.meltarix.davsync.syncservice.bindsManifestService
import com.meltarix.davsync.syncservice.utils.SetupServiceIntents
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.helper.Lazy
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Calendar sync (J18): the account settings switch calendar sync on through the app's sync setup service and then read it as active. */
@RunWith(RobolectricTestRunner::class)
class CalendarSyncSettingsTest {

    @Test
    fun calendarSyncIsSwitchedOnAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        val account = Account(AccountDraft(AccountBrand.WEBDE, "uuid-calendar", "dave@web.example"))
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        account.save(preferences, true)
        preferences.addNewAccount(account)
        // Both tasks and the checks below take the Android account through this Lazy wrapper
        // around account.androidAccount.
        val androidAccount = Lazy<android.accounts.Account> { account.androidAccount }
        SetupServiceIntents(context, context.getString(R.string.account_type), listOf(CalendarContract.AUTHORITY)).forEach { bindsManifestService(it) }

        // Each task is awaited before the next step, so the check runs only after the authority
        // has been enabled.
        awaitWithMainLooper(EnableAuthorityAsyncTask(context, androidAccount).execute(CalendarContract.AUTHORITY))
        var result: CalendarAuthorityCheckResult? = null
        awaitWithMainLooper(CalendarAuthorityCheckTask(context, androidAccount) { result = it }.execute(CalendarContract.AUTHORITY))

        assertEquals(CalendarAuthorityCheckResult.SUCCESS_ACTIVE, result)
        // ContentResolver returns a positive value for an account marked syncable for the
        // authority and 0 for one that is not, so 1 confirms the enable step.
        assertEquals(1, ContentResolver.getIsSyncable(androidAccount.get(), CalendarContract.AUTHORITY))
        assertTrue(ContentResolver.getSyncAutomatically(androidAccount.get(), CalendarContract.AUTHORITY))
    }
}
