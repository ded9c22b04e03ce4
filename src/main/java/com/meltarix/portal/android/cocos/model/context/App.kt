/*
 * Describes the running app for a CoCos context under fixed JSON names; language and country are
 * the only nullable fields, and properties carries free-form extra values alongside the name,
 * versions, brand, debug flag and account count.
 */
package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AppBrand

data class App(
    @JsonProperty("name") val name: String,

    @JsonProperty("versionName") val versionName: String,

    @JsonProperty("versionNameInt") val versionNameInt: Int,

    /**
     * Holds the internal version (e.g. android's versionCode)
     */
    @JsonProperty("versionCode") val versionCode: Int,

    @JsonProperty("language") val language: String?,

    @JsonProperty("country") val country: String?,

    @JsonProperty("brand") val brand: AppBrand,

    @JsonProperty("isDebug") val isDebug: Boolean,

    @JsonProperty("accountsCount") val accountsCount: Int,

    @JsonProperty("properties") val properties: Map<String, Any>
)
