package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilterValidator
import kotlinx.coroutines.withContext

/**
 * Moves the lookup onto ioDispatcher and suspends the caller until it returns.
 */
suspend fun ResourceListPclHelper.getPCLMessageToDisplay(
    customValidator: PCLDisplayFilterValidator,
) = withContext(ioDispatcher) {
    pclProvider.getMessageToDisplay(customValidator)
}
