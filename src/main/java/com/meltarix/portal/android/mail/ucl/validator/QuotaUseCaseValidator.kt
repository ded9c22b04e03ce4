/*
 * Decides whether a quota UCL may show by comparing the account's current mail or cloud percentage
 * with the levels in its metadata. Any product other than mail or cloud fails.
 */
package com.meltarix.portal.android.mail.ucl.validator

import com.meltarix.portal.android.mail.ucl.domain.DisplayInfo
import com.meltarix.portal.android.mail.ucl.domain.QuotaPcl
import com.meltarix.portal.android.mail.ucl.domain.Ucl
import com.meltarix.portal.android.mail.ucl.quota.QuotaProvider

import timber.log.Timber

class QuotaUseCaseValidator(val quotaProvider: QuotaProvider) : Validator {

    override suspend fun isValid(ucl: Ucl, info: DisplayInfo?): Boolean {
        // Non-quota UCLs always pass here.
        if (ucl.pcl !is QuotaPcl) return true
        val metadata: QuotaPcl.Metadata = ucl.pcl.metadata
        return when (metadata.product) {
            "mail" -> {
                val quota = quotaProvider.combinedAccountQuota()
                val currentQuota = quota.mail?.percentage
                metadata.levels.forEach { level ->
                    Timber.tag("UCL").d("Mail currentQuota: $currentQuota, minPercentage: ${level.minPercentage}")
                    // A missing quota counts as 0. The first level whose minPercentage is at or
                    // below the current value passes, so 85 against levels 90 then 80 passes on
                    // the second level. An empty level list returns false.
                    if (currentQuota ?: 0 >= level.minPercentage) {
                        return true
                    }
                }
                false
            }
            "cloud" -> {
                val quota = quotaProvider.combinedAccountQuota()
                val currentQuota = quota.cloud?.percentage
                metadata.levels.forEach { level ->
                    Timber.tag("UCL").d("Cloud currentQuota: $currentQuota, minPercentage: ${level.minPercentage}")
                    if (currentQuota ?: 0 >= level.minPercentage) {
                        return true
                    }
                }
                false
            }
            else -> false
        }
    }
}
