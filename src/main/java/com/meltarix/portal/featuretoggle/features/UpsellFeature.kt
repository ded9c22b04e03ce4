/*
 * Offers upsell eligibility as a blocking check and a suspending one.
 */
package com.meltarix.portal.featuretoggle.features

interface UpsellFeature {

    fun isUpsellPossibleBlocking(accountObject: AccountValue.AccountObject): Boolean

    suspend fun isUpsellPossible(accountValue: AccountValue): Boolean
}
