package com.meltarix.portal.android.remoteconfig.internal.data.network

/**
 * Access-token hints of the remote-config service, looked up in the mobile context's scopes.
 */
internal object OAuthScope {
    const val BEARER = "BEARER"
}
