/*
 * Handles notification action intents one at a time on the IntentService worker thread. onCreate
 * fetches preferences, the mail provider client, the launcher badge and the command enqueuer from
 * the application component and builds a MessageNotificationManager; every field is lateinit, so
 * onCreate must run before any intent is handled. A dismiss intent moves the account's
 * last-entered time up to the date of its newest mail. Any other intent cancels the message's
 * notification, may enqueue a persistent command and post a toast, and then resets the launcher
 * badge to zero.
 */
package com.meltarix.portal.service

import android.app.IntentService
import android.content.Intent
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.notifications.launcher.LauncherBadge
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.oneinbox.OneInboxSupportProvider

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking

import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger

import timber.log.Timber

class MessageNotificationIntentHandlingService :
    IntentService("MessageNotificationIntentHandlingService") {

    /**
     * Holds this service itself; it is used only to read the package name that prefixes every
     * action string compared below.
     */
    lateinit var serviceContext: MessageNotificationIntentHandlingService

    /**
     * Created in onCreate on the looper of the thread running onCreate, so toasts requested from
     * the worker thread are shown on that thread.
     */
    lateinit var toastHandler: Handler

    lateinit var prefs: Preferences

    lateinit var launcherBadge: LauncherBadge

    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer

    lateinit var messageNotificationManager: MessageNotificationManager

    @Deprecated("Deprecated in Java")
    override fun onCreate() {
        super.onCreate()

        // Cast to the concrete generated component to reach its providers directly; a different
        // component implementation would make this cast throw.
        val liveApplicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        prefs = liveApplicationComponent.providePreferencesProvider.get()
        mailProviderClient = liveApplicationComponent.provideMailProviderClientProvider.get()
        launcherBadge = liveApplicationComponent.provideLauncherBadgeProvider.get()
        persistentCommandEnqueuer =
            liveApplicationComponent.persistentCommandEnqueuerProvider.get() as PersistentCommandEnqueuer

        // Built here with a new MainScope and its own provider lookups rather than from the fields
        // assigned above.
        messageNotificationManager = MessageNotificationManager(
            liveApplicationComponent.provideMailProviderClientProvider.get(),
            liveApplicationComponent.provideMailRepositoryProvider.get(),
            liveApplicationComponent.providePreferencesProvider.get(),
            liveApplicationComponent.provideLauncherBadgeProvider.get(),
            liveApplicationComponent.baseNotificationBuilderProvider.get(),
            liveApplicationComponent.provideApplicationContextProvider.get(),
            liveApplicationComponent.messageNotificationBuilderProvider.get(),
            liveApplicationComponent.smartHeaderTypeProvider.get(),
            liveApplicationComponent.bindMailCategoryNotificationConfigProvider.get(),
            MainScope(),
            liveApplicationComponent.providePayMailManagerProvider.get(),
            liveApplicationComponent.provideFeatureManagerProvider.get(),
            OneInboxSupportProvider
        )

        serviceContext = this
        // Service onCreate runs on the main thread, so this is normally the main looper.
        val looper = Looper.myLooper()
        if (looper != null) {
            toastHandler = Handler(looper)
        }
    }

    /**
     * Assigned in onCreate above, and read by the mail query in
     * getMostRecentMailTimeStampForAccount.
     */
    lateinit var mailProviderClient: MailProviderClient

    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // Only the dismiss action takes the dismissal path; every other action, including
            // unrecognised ones, goes through removal and then zeroes the badge.
            if (serviceContext.packageName + ".PENDING_INTENT_ACTION_DISMISS_NOTIFICATION" ==
                intent.action
            ) {
                handleNotificationDismissal(intent)
            } else {
                handleNotificationRemoval(intent)
                resetShortcutBadge()
            }
        }
    }

    /**
     * Sets the launcher badge count to 0. A ShortcutBadgeException is logged only when debug
     * logging is enabled for the ShortcutBadger tag, and any other Exception, such as one from
     * reading the context, is logged as a warning, so no Exception leaves this method.
     */
    private fun resetShortcutBadge() {
        try {
            val context = launcherBadge.context
            try {
                ShortcutBadger.applyCountOrThrow(context, 0)
            } catch (badgerException: ShortcutBadgeException) {
                if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                    Log.d("ShortcutBadger", "Unable to execute badge", badgerException)
                }
            }
        } catch (badgeException: Exception) {
            Timber.w(badgeException, "Exception when resetting shortcut badge")
        }
    }

    /**
     * Marks the account as seen up to its newest mail; a missing UUID extra or an unknown account
     * leaves everything unchanged.
     */
    private fun handleNotificationDismissal(intent: Intent) {
        val accountUuid = intent.getStringExtra("PENDING_INTENT_EXTRA_ACCOUNT_UUID")
        val account = accountUuid?.let { prefs.getAccount(it) }
        if (account != null) {
            val newLastTimeUserEnteredAccount =
                getMostRecentMailTimeStampForAccount(account)
            account.mLastTimeUserEnteredAccount = newLastTimeUserEnteredAccount
            account.save(prefs, true)
        }
    }

    /**
     * Returns internalDate from the first row of a query sorted newest first, so the newest mail's
     * date, restricted to this account unless its id is -100. A null or empty cursor returns 0,
     * but a newest row whose internalDate is 0 returns the current time instead, so an empty table
     * gives 0 while a zero-dated mail gives now.
     */
    private fun getMostRecentMailTimeStampForAccount(account: Account): Long {
        val accountId = account.accountId

        val where: String?
        val selectionArgs: Array<String>?
        // the -100 id gets no account filter
        if (accountId != -100L) {
            where = "account_id=?"
            selectionArgs = arrayOf(accountId.toString())
        } else {
            where = null
            selectionArgs = null
        }
        var dateTime: Long = 0
        val mailUri = RoomMailProvider.getMailUri(mailProviderClient.authority)
        var cursor: Cursor? = null
        try {
            cursor = mailProviderClient.contentResolver.query(
                mailUri,
                arrayOf("internalDate"),
                where,
                selectionArgs,
                "internalDate DESC"
            )
            if (cursor != null && cursor.moveToFirst()) {
                val foundDateTime = cursor.getLong(
                    cursor.getColumnIndexOrThrow("internalDate")
                )
                dateTime = if (foundDateTime == 0L) System.currentTimeMillis() else foundDateTime
                Timber.w(
                    "NOTE getMostRecentMailTimeStampForAccount, found timestamp %s",
                    foundDateTime
                )
            }
        } finally {
            // Closing in finally releases the cursor even when getColumnIndexOrThrow throws.
            Io.closeQuietly(cursor)
        }
        return dateTime
    }

    /**
     * Acts only when the message id extra is positive (a missing extra defaults to -1) and the
     * account is found.
     */
    private fun handleNotificationRemoval(intent: Intent) {
        val messageId =
            intent.getLongExtra("PENDING_INTENT_EXTRA_MESSAGE_ID", -1L)
        val accountUuid = intent.getStringExtra("PENDING_INTENT_EXTRA_ACCOUNT_UUID")
        // The request code is the notification id cancelled below; it defaults to 0 when absent.
        val requestCode = intent.getIntExtra("PENDING_INTENT_REQUEST_CODE", 0)
        val account = prefs.getAccount(accountUuid)
        if (messageId > 0) {
            if (account != null) {
                account.save(prefs, true)
                val mailApplication =
                    (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).mailApplication
                val notificationManagerCompat = NotificationManagerCompat.from(mailApplication)
                // An account without push and with an automatic check interval of -1 or less only
                // records now as its last notified date. Any other account has its group summary
                // refreshed, and this worker thread blocks until that suspend call finishes.
                if (!account.isUsingPush && account.mAutomaticCheckIntervalMinutes <= -1) {
                    account.mLastNotifiedInternalDate = System.currentTimeMillis()
                    account.save(messageNotificationManager.preferences, true)
                } else {
                    runBlocking {
                        messageNotificationManager.updateGroupSummaryNotificationIfEnabled(account, notificationManagerCompat)
                    }
                }
                // Cancels the message's notification under the "mail" tag, using the request code
                // as its id.
                NotificationManagerCompat.from(mailApplication).cancel("mail", requestCode)
                if (serviceContext.packageName + ".PENDING_INTENT_ACTION_DELETE_MAIL" == intent.action) {
                    // Enqueues command 3 for the account with the message id under the messageIds
                    // key. The toast is then posted through toastHandler, because Toast must be
                    // shown from a looper thread.
                    persistentCommandEnqueuer.enqueueCommand(account.accountId, 3) {
                        it.putLong(PersistentCommandIds.messageIds.toString(), messageId)
                    }
                    val toastMessages = R.string.message_deleted_toast
                    toastHandler.post { Toast.makeText(applicationContext, toastMessages, Toast.LENGTH_LONG).show() }
                } else if (serviceContext.packageName + ".PENDING_INTENT_ACTION_MARK_MAIL_READ" == intent.action) {
                    // Works like the branch above but enqueues command 4 and also passes false
                    // under the messagesNotFlag key. Any other action enqueues nothing and shows
                    // no toast.
                    persistentCommandEnqueuer.enqueueCommand(account.accountId, 4) {
                        it.putLong(PersistentCommandIds.messageIds.toString(), messageId)
                        it.putBoolean(PersistentCommandIds.messagesNotFlag.toString(), false)
                    }
                    val toastMessages = R.string.message_marked_as_read_toast
                    toastHandler.post { Toast.makeText(applicationContext, toastMessages, Toast.LENGTH_LONG).show() }
                }
            }
        }
    }
}
