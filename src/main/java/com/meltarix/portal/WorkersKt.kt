@file:JvmName("WorkersKt")

package com.meltarix.portal

import androidx.work.CoroutineWorker

import com.meltarix.portal.android.lib.tryToShowNotificationAndDoWork

suspend fun CoroutineWorker.tryToShowNotificationAndDoWork(
    notificationTag: String,
    doWork: suspend () -> Unit
) {
    // This call has a notificationManagerCaller argument, so it resolves to the imported library
    // function rather than recursing into this one. The notification stays a second after the
    // work, as for the outbox sync.
    tryToShowNotificationAndDoWork(
        worker = this,
        tag = notificationTag,
        notificationManagerCaller = MailNotificationManagerCaller(applicationContext),
        delayMillisAfterWork = 1000L,
        requestWork = doWork
    )
}
