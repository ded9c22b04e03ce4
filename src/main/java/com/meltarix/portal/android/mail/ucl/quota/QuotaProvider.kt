/*
 * Declares a suspending lookup of the account's combined quota.
 */
package com.meltarix.portal.android.mail.ucl.quota

import com.meltarix.portal.android.lib.moduleintegrator.module.model.CombinedQuota

interface QuotaProvider {

    suspend fun combinedAccountQuota(): CombinedQuota
}
