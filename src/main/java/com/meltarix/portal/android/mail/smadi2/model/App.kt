/*
 * Describes the app for JSON; name and version default to null, the other fields are required, and
 * appBrand uses the JSON key brand.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class App(

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("version")
    val version: String? = null,

    @JsonProperty("capabilities")
    val capabilities: List<String>,

    @JsonProperty("brand")
    val appBrand: String,

    @JsonProperty("lang")
    val lang: String,

    @JsonProperty("noOfAccounts")
    val noOfAccounts: Int
)
