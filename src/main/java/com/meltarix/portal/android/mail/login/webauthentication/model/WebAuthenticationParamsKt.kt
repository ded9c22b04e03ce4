/*
 * Builds two tracking labels: the UI variant, where hybrid and web login share uivariant=login,
 * and the tracking source.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

fun WebAuthenticationParams.trackingLabels(): List<String> {
    val uiVariant = when (this) {
        is WebAuthenticationParams.HybridLogin, is WebAuthenticationParams.WebLogin -> "uivariant=login"
        is WebAuthenticationParams.ReLogin -> "uivariant=re_login"
        is WebAuthenticationParams.Registration -> "uivariant=registration"
    }
    return listOf(uiVariant, "source=${trackingSource.value}")
}
