/*
 * Groups the dependencies the explorer's data functions use: the account manager for the selected
 * account, resource helper, sorter, a content observer converter, and the IO dispatcher for reads.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ResourceListSorter
import kotlin.coroutines.CoroutineContext

class ExplorerRepository(
    val accountManager: OnlineStorageAccountManager,
    val resourceHelper: ResourceHelper,
    val contentObserverToRxJavaConverter: ContentObserverToRxJavaConverter,
    val sorter: ResourceListSorter,
    val ioDispatcher: CoroutineContext
)
