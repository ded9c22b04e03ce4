/*
 * Pairs a button's display label with the action identifier it triggers.
 */
package com.meltarix.portal.android.mail.welcometour.ui

import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId

data class ButtonUiDefinition(
    val label: String,
    val actionId: ActionId,
)
