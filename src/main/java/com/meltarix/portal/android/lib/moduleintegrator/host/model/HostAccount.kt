package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * An account of the host app as the modules see it. The account implements these as properties;
 * the system account and the service-directory endpoint come from [HostAccountEndpoints].
 */
interface HostAccount : HostAccountEndpoints {

    val uuid: String

    val loginName: String?

    /**
     * Returns the account brand.
     * @return the brand
     */
    val brand: Int

    val countryCodeIso: String?

    val firstName: String

    val lastName: String

    val capabilities: Set<Capability>
}
