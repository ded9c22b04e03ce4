/*
 * Callbacks a recipient field uses to reset an error message by string resource and to request
 * contacts permission with a request code.
 */
package com.meltarix.portal.android.mail.compose.ui

import androidx.annotation.StringRes

interface RecipientEditTextCallback {
    fun resetErrorMessage(@StringRes resId: Int)

    fun requestContactsPermission(requestCode: Int)
}
