/*
 * Exposes per-account paid status as a state flow and a suspending refresh returning the list.
 */
package com.meltarix.portal.android.inapppurchase.repository

import kotlinx.coroutines.flow.StateFlow

interface PacsDownloaderRepo {
    val paidAccounts: StateFlow<List<PayAccountStatus>>
    suspend fun refresh(): List<PayAccountStatus>
}
