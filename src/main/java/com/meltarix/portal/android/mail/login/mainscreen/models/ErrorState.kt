/*
 * Error states; only a generic network failure is defined so far.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

sealed interface ErrorState {
    data object GenericNetworkError : ErrorState
}
