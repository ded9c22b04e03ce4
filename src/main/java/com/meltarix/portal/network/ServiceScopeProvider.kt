package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

/**
 * Names the OAuth scope that a module communicator's calls need, from the account's PAC.
 */
fun interface ServiceScopeProvider {
    fun getScope(pacsAndResolver: PacsAndResolver): String?
}
