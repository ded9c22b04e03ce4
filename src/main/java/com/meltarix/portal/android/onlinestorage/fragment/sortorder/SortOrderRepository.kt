/*
 * Groups an account manager, a nullable resource id and a mutable, nullable sort order in one
 * plain holder that has no logic of its own.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

class SortOrderRepository(
    val accountManager: OnlineStorageAccountManager,
    val resourceId: String?,
    var sortOrder: SortOrder?
)
