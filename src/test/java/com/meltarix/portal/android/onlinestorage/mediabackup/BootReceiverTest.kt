package com.meltarix.portal.android.onlinestorage.mediabackup

import android.app.job.JobScheduler
import android.content.Intent
import android.provider.MediaStore
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaContentObserverJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Photo backup after a reboot: the boot receiver re-arms the MediaStore job of the backup account (J21). */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun bootRearmsTheMediaStoreJobOfTheBackupAccount() {
        val app = RuntimeEnvironment.getApplication()
        val accounts = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
        assertTrue(accounts.setAutobackupAccount(cloud.account.accountId))
        val jobs = app.getSystemService(JobScheduler::class.java)
        jobs.cancelAll()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))

        cloud.until { jobs.allPendingJobs.isNotEmpty() }
        val job = jobs.allPendingJobs.single()
        assertEquals(MediaContentObserverJobService::class.java.name, job.service.className)
        val triggers = job.triggerContentUris!!.map { it.uri }
        assertTrue(triggers.toString(), triggers.containsAll(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)))
    }
}
