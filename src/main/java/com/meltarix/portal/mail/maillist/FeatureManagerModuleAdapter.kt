/*
 * Answers feature and eligibility questions as Booleans. The four suspend checks must be awaited
 * in a coroutine, and the four plain ones return directly. Each check takes a placement, an
 * account id, an account interface or no argument.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

interface FeatureManagerModuleAdapter {

    suspend fun isSmadiHtmlBannerEnabled(placement: String): Boolean
    suspend fun isSmadiGoogleBannerEnabled(placement: String): Boolean

    suspend fun isGoogleInboxAdFeatureEnabled(): Boolean

    suspend fun isUpsellPossible(accountId: Long): Boolean

    fun isAdFreeCustomer(): Boolean

    fun isPersonalizedEntryPointsEnabled(): Boolean

    fun isSmartInboxSetupFeatureEnabled(accountInterface: AccountInterfaceJava): Boolean

    fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long): Boolean
}
