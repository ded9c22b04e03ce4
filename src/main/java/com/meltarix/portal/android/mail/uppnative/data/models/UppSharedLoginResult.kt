/*
 * Shared-login outcome: a URI on success, or the error's Throwable cause.
 */
package com.meltarix.portal.android.mail.uppnative.data.models

import android.net.Uri

sealed interface UppSharedLoginResult {
    data class Success(val uri: Uri) : UppSharedLoginResult
    data class Error(val cause: Throwable) : UppSharedLoginResult
}
