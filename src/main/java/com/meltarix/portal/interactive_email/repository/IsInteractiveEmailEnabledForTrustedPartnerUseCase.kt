package com.meltarix.portal.interactive_email.repository

/**
 * Tells whether Interactive Email is enabled for an account and whether the trusted partner
 * list of that account contains a specific trusted partner.
 */
interface IsInteractiveEmailEnabledForTrustedPartnerUseCase {
    /**
     * Gets if the Interactive Email enabled and if the trustedPartnerUuids list of the current
     * [accountUid] contains the [trustedPartnerId].
     *
     * @param accountUid Unique identifier of the account for which the UserConfig data is to be retrieved.
     * @param trustedPartnerId Specific id of trusted partner integration.
     */
    operator fun invoke(accountUid: String, trustedPartnerId: String): Boolean
}
