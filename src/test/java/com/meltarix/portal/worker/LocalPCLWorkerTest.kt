/*
 * Runs LocalPCLWorker through runWorker and reads the PCL database back to check which local
 * messages it stored for display. With app notifications off, exactly one message is stored, with
 * a fixed id and a headline from a string resource. With one of two accounts' notification channel
 * groups blocked, a message is stored whose id carries the blocked account's uuid. After each test
 * the database helper is closed and the provider's shared instance is cleared. The next test then
 * opens a fresh database instead of reusing the one left open.
 */
package com.meltarix.portal.worker

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.work.ListenableWorker
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Local product messages (J29): with notifications off, the local PCL worker stores the message the mail list shows. */
@RunWith(RobolectricTestRunner::class)
class LocalPCLWorkerTest {

    /** The provider keeps the PCL database process-wide, as on a device; each test opens its own. */
    @After
    fun forgetPclDatabase() {
        (LocalPCLManager(RuntimeEnvironment.getApplication(), "mail_pcl.db").db as SQLiteOpenHelper).close()
        // This is cleared after closing, so the next LocalPCLManager does not pick up the closed
        // helper.
        PclDatabaseProvider.instance = null
    }

    @Test
    fun notificationsOffMessageIsStoredForDisplay() {
        val context = RuntimeEnvironment.getApplication()
        // Turns notifications off for the whole app through the shadow manager, the case the
        // worker reacts to here.
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)

        assertEquals(ListenableWorker.Result.success(), runWorker(LocalPCLWorker::class.java))

        // getMessagesToDisplay takes the current time in whole seconds, hence the division of the
        // millisecond clock by 1000.
        val shown = LocalPCLManager(context, "mail_pcl.db").db.getMessagesToDisplay(System.currentTimeMillis() / 1000)
        assertEquals(listOf("local_pcl_notifications_disabled"), shown.map { it.id })
        // single() also fails if more than one message was stored.
        assertEquals(context.getString(R.string.local_pcl_notifications_disabled_title_android13), shown.single().headline)
    }

    @Test
    fun blockedChannelGroupKeepsItsAccountsMessage() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val manager = context.getSystemService(NotificationManager::class.java)
        // The blocked account is checked first, the one whose notifications work after it.
        for (uuid in listOf("blocked-uuid", "open-uuid")) {
            // Each account is saved and registered in the loop order, which makes the blocked one
            // first.
            Account(AccountDraft(AccountBrand.GMXNET, uuid, "$uuid@gmx.net")).also { it.save(preferences, true); preferences.addNewAccount(it) }
            // Each account gets a group "G-" plus its uuid, and only the first group is blocked.
            // The channels are created with the default importance.
            manager.createNotificationChannelGroup(NotificationChannelGroup("G-$uuid", uuid).apply { isBlocked = uuid == "blocked-uuid" })
            manager.createNotificationChannel(NotificationChannel("C-$uuid", uuid, NotificationManager.IMPORTANCE_DEFAULT))
        }

        assertEquals(ListenableWorker.Result.success(), runWorker(LocalPCLWorker::class.java))

        val shown = LocalPCLManager(context, "mail_pcl.db").db.getMessagesToDisplay(System.currentTimeMillis() / 1000)
        // Only ids containing "notifications" are compared, so other stored messages do not
        // matter. The list must hold just the blocked account's message, with the uuid appended
        // after an underscore.
        assertEquals(listOf("local_pcl_notifications_disabled_blocked-uuid"), shown.map { it.id }.filter { "notifications" in it })
    }
}
