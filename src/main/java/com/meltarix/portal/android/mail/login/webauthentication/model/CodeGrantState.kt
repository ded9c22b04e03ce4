/*
 * Screen state: current login stage, loading flag and an optional retry URI.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

data class CodeGrantState(
    val currentStage: LoginStage,
    val isLoading: Boolean,
    val retryAuthenticationUri: String?
)
