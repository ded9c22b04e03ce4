/*
 * An action's outcome: the Success singleton, or an Error wrapping the exception that was raised.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

sealed interface ActionResult {
    data object Success: ActionResult
    data class Error(val error: Exception): ActionResult
}
