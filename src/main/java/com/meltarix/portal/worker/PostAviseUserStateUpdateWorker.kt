package com.meltarix.portal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.post.PostAviseRequestManager

/**
 * Placeholder: the post-avise user-state update worker in the form that its members injector, its
 * enqueuer factory and the application graph need. Its requests exist nowhere (see
 * [PostAviseRequestManager]) and nothing enqueues it, so a run only injects it and succeeds.
 */
class PostAviseUserStateUpdateWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @JvmField
    var postAviseRequestManager: PostAviseRequestManager? = null

    @JvmField
    var preferences: Preferences? = null

    @JvmField
    var featureManager: FeatureManager? = null

    override suspend fun doWork(): Result {
        ComponentProvider.getApplicationComponent().inject(this)
        return Result.success()
    }

    class Enqueuer(val context: Context)
}
