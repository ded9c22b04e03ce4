package com.meltarix.portal.service.pgp

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.service.ExpeditedWorkerHelper

import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Runs the PGP key sync of one account, or only checks whether one is needed, and posts the
 * outcome as a [PgpKeySyncResultEvent].
 */
class PgpWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    lateinit var pgpWorkerHelper: PgpWorkerHelper

    lateinit var expeditedWorkerHelper: ExpeditedWorkerHelper

    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent().inject(this)
        val accountId = inputData.getLong(KEY_ACCOUNT_ID, -1L)
        val password = passwords.remove(id)
        val isImportPublicKey = inputData.getBoolean(KEY_IMPORT_PUBLIC_KEY, false)
        val action = try {
            when {
                password != null -> pgpWorkerHelper.sync(accountId, password, isImportPublicKey)
                // A changed changelog is merged with the private key, so the password is asked for.
                pgpWorkerHelper.isSyncNeeded(accountId) -> if (isImportPublicKey) {
                    PgpKeySyncResultEvent.NO_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY
                } else {
                    PgpKeySyncResultEvent.NO_PASSWORD_AND_RESTART_SYNC
                }
                else -> PgpKeySyncResultEvent.FINISHED
            }
        } catch (exception: RequestException) {
            Timber.w(exception, "PGP key sync failed")
            PgpKeySyncResultEvent.NO_ACTION
        } catch (exception: IOException) {
            Timber.w(exception, "PGP key sync failed")
            PgpKeySyncResultEvent.NO_ACTION
        }
        val event = PgpKeySyncResultEvent(PgpKeySyncResultEvent.NO_MESSAGE, action)
        event.isFeedbackRequested = inputData.getBoolean(KEY_HAS_FOREGROUND, false)
        EventBus.getDefault().post(event)
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        ComponentProvider.getApplicationComponent().inject(this)
        return ForegroundInfo(
            NOTIFICATION_ID,
            expeditedWorkerHelper.getExpeditedWorkerNotification(applicationContext.getString(R.string.pgp_key_sync_title)),
        )
    }

    companion object {
        private const val KEY_ACCOUNT_ID = "account.id"
        /**
         * The passwords of the enqueued syncs, by work id. They stay in memory, out of the work
         * database; a sync whose process ended before it ran only checks, and asks again.
         */
        private val passwords = ConcurrentHashMap<UUID, String>()
        private const val KEY_HAS_FOREGROUND = "has.foreground"
        private const val KEY_IMPORT_PUBLIC_KEY = "import.public.key"
        private const val NOTIFICATION_ID = -1236

        /** Syncs the keys of [accountId] with [password], the own private key's password. */
        @JvmStatic
        fun startActionSync(
            context: Context,
            password: String,
            accountId: Long,
            hasForeground: Boolean,
            isImportPublicKey: Boolean,
        ) {
            enqueue(
                context,
                password,
                KEY_ACCOUNT_ID to accountId,
                KEY_HAS_FOREGROUND to hasForeground,
                KEY_IMPORT_PUBLIC_KEY to isImportPublicKey,
            )
        }

        /** Checks whether the keys of [accountId] need a sync, which then asks for the password. */
        @JvmStatic
        fun startActionCheckIfSyncNeeded(context: Context, accountId: Long, hasForeground: Boolean) {
            enqueue(context, null, KEY_ACCOUNT_ID to accountId, KEY_HAS_FOREGROUND to hasForeground)
        }

        private fun enqueue(context: Context, password: String?, vararg data: Pair<String, Any?>) {
            val request = OneTimeWorkRequestBuilder<PgpWorker>()
                .setInputData(workDataOf(*data))
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            password?.let { passwords[request.id] = it }
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
