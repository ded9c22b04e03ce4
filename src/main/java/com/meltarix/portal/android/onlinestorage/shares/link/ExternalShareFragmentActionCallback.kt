/*
 * Function object whose classId picks its action: 0 shows a connect-error snackbar on an
 * ExternalShareFragment, and any other value toggles the text toolbar of a
 * TextFieldSelectionState. Target is cast in each branch, so a target of the wrong type throws
 * ClassCastException, and both branches return Unit.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.ui.geometry.Offset

import com.meltarix.portal.android.onlinestorage.module.R

class ExternalShareFragmentActionCallback(private val classId: Byte, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (classId) {
        0.toByte() -> {
            target as ExternalShareFragment
            // Only LIMIT_REACHED has its own message; every other value, null included, shows the
            // generic failed-to-connect text.
            when (argument as ConnectingShareErrorType?) {
                ConnectingShareErrorType.LIMIT_REACHED -> {
                    target.cloudSnackbar.show(target.requireView(), R.string.cloud_external_share_limit_reached)
                }

                else -> {
                    target.cloudSnackbar.show(
                        target.requireView(),
                        R.string.cloud_external_share_failed_to_connect,
                    )
                }
            }
            Unit
        }

        else -> {
            target as TextFieldSelectionState
            val offset = argument as Offset?
            target.textToolbarState =
                if (target.textToolbarState == TextToolbarState.Cursor) {
                    TextToolbarState.None
                } else {
                    TextToolbarState.Cursor
                }
            Unit
        }
    }
}
