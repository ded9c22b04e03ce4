package com.meltarix.portal.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Local product messages (J29): with notifications off, the local PCL worker stores the message the mail list shows. */
@RunWith(RobolectricTestRunner::class)
class LocalPCLWorkerTest {

    @Test
    fun notificationsOffMessageIsStoredForDisplay() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)

        assertEquals(ListenableWorker.Result.success(), runWorker(LocalPCLWorker::class.java))

        val shown = LocalPCLManager(context, "mail_pcl.db").db.getMessagesToDisplay(System.currentTimeMillis() / 1000)
        assertEquals(listOf("local_pcl_notifications_disabled"), shown.map { it.id })
        assertEquals(context.getString(R.string.local_pcl_notifications_disabled_title_android13), shown.single().headline)
    }
}
