/*
 * Schedules at most one poll-rescheduling worker each time it runs.
 */
package com.meltarix.portal

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.poll.ReschedulePollWorker
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

class ReschedulePollAction(private val application: MailApplication) : Action {

    override fun run() {
        val accounts = application.pollController.get().preferences.accounts
        for (account in accounts) {
            // Accounts using push, or with an interval of zero or less, do not need polling.
            if (account.isUsingPush || account.mAutomaticCheckIntervalMinutes <= 0) {
                continue
            }

            val applicationContext = application.applicationContext
            val crashManager = ComponentProvider.getApplicationComponent().crashManager

            crashManager.addBreadcrumb(
                GenericBreadcrumb(message = "Scheduling: ReschedulePollWorker", category = "Worker")
            )

            // For example, with accounts [push, interval 0, interval 15], only the third account
            // reaches this point, and one request starts after a one-second delay.
            val pollWorkRequest = OneTimeWorkRequest.Builder(ReschedulePollWorker::class.java)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .build()

            RemoteWorkManager.getInstance(applicationContext)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, pollWorkRequest)

            // One worker serves all accounts, so the loop stops at the first account that polls.
            // If no account polls, nothing is enqueued.
            break
        }
    }

    companion object {
        val WORK_NAME = "ReschedulePollWorker"
    }
}
