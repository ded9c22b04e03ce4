package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import kotlin.coroutines.CoroutineContext

/**
 * Pairs the provider with the context its message lookups run on.
 */
class ResourceListPclHelper(
    val pclProvider: CloudPclProvider,
    val ioDispatcher: CoroutineContext
)
