/*
 * Defines five singleton states that a when expression can match exhaustively.
 */
package com.meltarix.portal.ui.smartinbox

sealed class State {
    object Loading : State()
    object Checked : State()
    object Unchecked : State()
    object Disabled : State()
    object Enabled : State()
}
