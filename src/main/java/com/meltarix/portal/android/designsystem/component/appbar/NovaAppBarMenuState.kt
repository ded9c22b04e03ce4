package com.meltarix.portal.android.designsystem.component.appbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State that can be hoisted and remembered outside of a Composable.
 *
 * @constructor create an instance
 */
class NovaAppBarMenuState {

    /**
     * Defines the visibility of the menu.
     */
    val isShowing: MutableState<Boolean> = mutableStateOf(false)
}
