/*
 * Ties a button's identifier to the action it triggers and to its string-resource label.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

data class ButtonDefinition(
    val buttonId: ButtonId,
    val actionId: ActionId,
    val label: Text.Resource,
)
