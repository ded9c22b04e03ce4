/*
 * Jackson-mapped client record that groups one device, one app and a list of accounts under fixed
 * JSON keys.
 */
package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty

data class Client(
    @JsonProperty("device") val device: Device,
    @JsonProperty("app") val app: App,
    @JsonProperty("accounts") val accounts: List<Account>
)
