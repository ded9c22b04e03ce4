/*
 * Defines the messages the create-moment screen can show in a snackbar, each carrying a
 * StringValue for display. ConnectionError and UnexpectedError point at fixed string resources,
 * while Custom carries any value.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

sealed class SnackbarMessage(val value: StringValue) {
    /**
     * These are plain classes without their own equals, so each new instance is unequal to every
     * other.
     */
    class ConnectionError :
        SnackbarMessage(
            StringValue.Resource(
                R.string.cloud_no_internet_connection,
                emptyList(),
            ),
        )
    class UnexpectedError : SnackbarMessage(StringValue.Resource(R.string.cloud_unexpected_error, emptyList()))
    class Custom(value: StringValue) : SnackbarMessage(value)

    /**
     * Unlike the other cases, this is one shared data object holding literal text rather than a
     * string resource.
     */
    data object None : SnackbarMessage(StringValue.Text("", emptyList()))
}
