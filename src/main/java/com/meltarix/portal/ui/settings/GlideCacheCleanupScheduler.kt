/*
 * On click, adds a breadcrumb to CrashInfo and then enqueues a one-time
 * GlideDiskCacheCleanUpWorker run as unique work named after the worker. The context comes from
 * the module's developer actions.
 */
package com.meltarix.portal.ui.settings

import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker

class GlideCacheCleanupScheduler(private val module: AppSettingsModule) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = module.developerActions.context
        val breadcrumb = GenericBreadcrumb(
            "Scheduling: GlideDiskCacheCleanUpWorker",
            "jobs",
        )
        CrashInfo.addBreadcrumb(breadcrumb)

        val jobRequestCleanup = OneTimeWorkRequest.Builder(GlideDiskCacheCleanUpWorker::class.java).build()

        // REPLACE cancels any pending or running work under the same name before enqueuing this
        // request, so repeated clicks leave at most one cleanup queued.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(
            "GlideDiskCacheCleanUpWorker", ExistingWorkPolicy.REPLACE,
            jobRequestCleanup,
        )
    }
}
