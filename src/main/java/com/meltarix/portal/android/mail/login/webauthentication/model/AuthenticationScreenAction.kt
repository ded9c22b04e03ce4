/*
 * Closed set of events the authentication screen sends to its handler, covering login start, email
 * entry, web view redirects and load errors, custom tabs, back navigation, retries and finishing.
 * Because the interface is sealed, an exhaustive when over it fails to compile until a newly added
 * case is handled.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

sealed interface AuthenticationScreenAction {
    data class StartLogin(val loginName: String, val brand: String) : AuthenticationScreenAction
    data class OnEmailSubmitted(val email: String) : AuthenticationScreenAction
    data class WebViewRedirectRequest(val url: String) : AuthenticationScreenAction
    data class ErrorWhileLoadingWebsite(val url: String) : AuthenticationScreenAction
    data class LaunchCustomTab(val url: String) : AuthenticationScreenAction
    data object NavigateToWebviewPlaystore : AuthenticationScreenAction
    data object OnNavigateBackClick : AuthenticationScreenAction
    data class OnRegistrationDataReceived(val loginName: String) : AuthenticationScreenAction
    data object OnShowMobileAbusePageClicked : AuthenticationScreenAction
    data object RetryLogin : AuthenticationScreenAction
    data object RestartAuthenticationProcess : AuthenticationScreenAction
    /**
     * Finish is also the action that the cancel-style ErrorMessage objects attach to their button.
     */
    data object Finish : AuthenticationScreenAction
}
