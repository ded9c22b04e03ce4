package com.meltarix.android.pcl.ui

import com.meltarix.portal.android.onlinestorage.advertising.pcl.OnlineStoragePclActionExecutor

/**
 * Implemented by the big teaser's host activity or parent fragment.
 */
interface PCLActionExecutorProvider {
    fun getPCLActionExecutor(): OnlineStoragePclActionExecutor
}
