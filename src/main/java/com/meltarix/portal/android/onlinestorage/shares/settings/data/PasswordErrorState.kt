/*
 * Lists the two password validation failures, each carrying the string resource for its message; a
 * null errorState in PasswordState means there is no current error.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.data

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

sealed class PasswordErrorState(
    val message: StringValue.Resource,
) {
    data object WrongLength : PasswordErrorState(
        message = StringValue.Resource(
            R.string.cloud_sharing_pin_is_not_of_right_length,
        ),
    )

    data object NonAlphanumeric : PasswordErrorState(
        message = StringValue.Resource(
            R.string.cloud_sharing_pin_is_not_alphanumeric,
        ),
    )
}
