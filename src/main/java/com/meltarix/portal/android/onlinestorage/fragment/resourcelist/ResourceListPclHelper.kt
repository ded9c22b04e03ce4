/*
 * Fetches the message to display from the CloudPclProvider, filtered by the given validator. The
 * provider call runs on the injected dispatcher, so suspending callers do not run it on their own
 * context.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class ResourceListPclHelper(
    val pclProvider: CloudPclProvider,
    val ioDispatcher: CoroutineContext
) {
    suspend fun getPCLMessageToDisplay(
        customValidator: PCLDisplayFilterValidator,
    ) = withContext(ioDispatcher) {
        pclProvider.getMessageToDisplay(customValidator)
    }
}
