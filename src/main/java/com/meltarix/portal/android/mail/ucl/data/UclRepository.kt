/*
 * Declares per-account storage for a UCL item and its display state: insert and observe the item,
 * record that it was shown and which user action followed, and delete its data.
 */
package com.meltarix.portal.android.mail.ucl.data

import com.meltarix.portal.android.mail.ucl.domain.DisplayInfo
import com.meltarix.portal.android.mail.ucl.domain.Ucl

import kotlinx.coroutines.flow.Flow

interface UclRepository {

    suspend fun insertUcl(uclItem: Ucl)

    suspend fun getDisplayInfo(accountUuid: String): DisplayInfo?

    fun getCurrentUclFlow(accountUuid: String): Flow<Ucl?>

    suspend fun insertDisplayInfo(accountUuid: String)

    suspend fun updateUserAction(accountUuid: String, title: String)

    suspend fun removeUclData(accountUuid: String)
}
