/*
 * Hands out a new Compose MutableState<Boolean> set to false on every call, so each caller gets
 * its own state.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AvatarFallbackInitialState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
