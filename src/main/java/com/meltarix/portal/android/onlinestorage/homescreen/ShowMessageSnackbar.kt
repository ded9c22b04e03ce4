package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import com.meltarix.portal.android.lib.string.StringValue

private suspend fun showMessageSnackbar(
    hostState: SnackbarHostState,
    message: StringValue,
    resources: Resources,
) {
    // The message is resolved when shown; showSnackbar suspends until dismissal and queues
    // concurrent calls.
    hostState.showSnackbar(message.resolve(resources))
}
