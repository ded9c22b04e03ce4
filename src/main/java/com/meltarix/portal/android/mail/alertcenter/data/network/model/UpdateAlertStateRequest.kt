/*
 * Builds the body that sends an alert's new state, named by alert name and target.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.alertcenter.domain.AlertState
import com.meltarix.portal.android.mail.alertcenter.domain.toAlertState

data class UpdateAlertStateRequest(
    @param:JsonProperty("name")
    @field:JsonProperty("name")
    val name: String,

    @param:JsonProperty("target")
    @field:JsonProperty("target")
    val target: String,

    @param:JsonProperty("state")
    @field:JsonProperty("state")
    private val state: String
) {
    /**
     * Stores the enum constant's name in lower case, so JSON receives that lowercase string.
     */
    constructor(name: String, target: String, state: AlertState) : this(
        name = name,
        target = target,
        state = state.name.lowercase()
    )

    /**
     * The state property is private, so callers read it here, turned back into an AlertState by
     * toAlertState.
     */
    fun getAlertState(): AlertState = state.toAlertState()
}
