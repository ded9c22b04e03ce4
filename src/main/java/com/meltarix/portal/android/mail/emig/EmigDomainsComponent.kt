package com.meltarix.portal.android.mail.emig

/**
 * What the rest of the app may use of the trusted-domains module.
 */
interface EmigDomainsComponent {
    fun getDomainRepo(): DomainRepo
}
