package com.meltarix.portal.worker

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

/** Mail sync in the background: a folder refresh fetches the account's folder tree and stores it (J07). */
@RunWith(RobolectricTestRunner::class)
class RefreshFolderWorkerTest {

    private fun folder(name: String, type: String) = """{"folderIdentifier":"$name","quota":{"unreadMessages":1,"totalMessages":2,"newMessages":0},
        "attribute":{"folderName":"$name","folderFullname":"$name","folderType":"$type","systemFolder":true,"pop3Include":false,"expireDays":0,"virtual":false},
        "_links":{"mails":{"href":"Folder/$name/Mail"}},"folders":[]}"""

    @Test
    fun refreshStoresTheServersFolderTree() {
        MailServer { request ->
            if (request.path!!.startsWith("/mail/Folder?")) {
                MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Sent", "SENT")}]}""")
            } else null
        }.use { mail ->
            val executor = Executors.newSingleThreadExecutor()
            val params = WorkerParameters(
                UUID.randomUUID(), workDataOf("folder.id" to 1L, "account.id" to mail.account.id), emptyList(),
                WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
                object : WorkerFactory() {
                    override fun createWorker(c: Context, n: String, p: WorkerParameters) = null
                }, { _, _, _ -> ResolvableFuture.create() }, { _, _, _ -> ResolvableFuture.create() }
            )
            val result = runBlocking(Dispatchers.IO) { RefreshFolderWorker(RuntimeEnvironment.getApplication(), params).doWork() }

            assertEquals(ListenableWorker.Result.success(), result)
            val database = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).provideRoomMailDatabaseProvider.get()
            val folders = runBlocking(Dispatchers.IO) { database.folderDao().getAllByAccountSorted(mail.account.uuid) }
            assertEquals(listOf("Inbox", "Sent"), folders.map { it.name })
        }
    }
}
