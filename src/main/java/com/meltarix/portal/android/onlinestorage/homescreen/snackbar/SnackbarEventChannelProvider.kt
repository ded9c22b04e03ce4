/*
 * Exposes a coroutine Channel that carries SnackbarModel events between the code that sends them
 * and the code that receives them.
 */
package com.meltarix.portal.android.onlinestorage.homescreen.snackbar

import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import kotlinx.coroutines.channels.Channel

interface SnackbarEventChannelProvider {
    val snackbarEventChannel: Channel<SnackbarModel>
}
