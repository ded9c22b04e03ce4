package com.meltarix.portal.android.mail.uppnative.data.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request object for the Canvas Service
 */
@Keep
data class UppNativeContentRequestDto(
    /**
     * Unique window identifier
     */
    @field:JsonProperty("wi")
    val windowIdentifier: Int,
    /**
     * Portal identification code
     */
    @field:JsonProperty("prf[portal]")
    val portal: String,
    /**
     * Adition stage
     */
    @field:JsonProperty("prf[stage]")
    val aditionStage: String,
    /**
     * Adition environment
     */
    @field:JsonProperty("prf[section]")
    val aditionEnvironment: String,
    /**
     * Type of layout class
     */
    @field:JsonProperty("prf[layoutclass]")
    val viewportSize: String,
    /**
     * URL of the portal
     */
    @field:JsonProperty("prf[portal_url]")
    val portalUrl: String,
    /**
     * Id/solution of calling App
     */
    @field:JsonProperty("prf[x_ui_app]")
    val xuiApp: String?,
    /**
     * referrer or source link
     *
     * Optional
     */
    @field:JsonProperty("ref")
    val referrer: String? = null,
    /**
     * App Version
     *
     * Optional
     */
    @field:JsonProperty("prf[version]")
    val appVersion: String? = null,
    /**
     * Force the loading of a specific upp layer
     *
     * Optional
     */
    @field:JsonProperty("prf[force_content]")
    val uppLayer: String? = null,
    /**
     * Defined content group the request should be picked from
     *
     * Optional
     */
    @field:JsonProperty("prf[content_group]")
    val contentGroup: String? = null,
    /**
     * Campaign identifier
     *
     * Optional
     */
    @field:JsonProperty("prf[campaign]")
    val campaign: String? = null
) {
    /**
     * What is the target of the request
     */
    @get:JsonProperty("wpt")
    val wpt: String = "x"

    /**
     * Network ID
     */
    @get:JsonProperty("nw")
    val additionNetworkId: Int = 42

    /**
     * Profile access method
     */
    @get:JsonProperty("accmod")
    val additionProfileAccess: Int = 1

    /**
     * Category of the request
     */
    @get:JsonProperty("prf[category]")
    val aditionCategory: String = "mail"

    /**
     * Type of the content which has to be loaded
     */
    @get:JsonProperty("prf[tagid]")
    val tagId: String = "permission"

    /**
     * UPP layer identifier
     */
    @get:JsonProperty("prf[upp]")
    val isUpp: Int = 1

    /**
     * Supported canvas capabilities
     */
    @get:JsonProperty("prf[capabilities]")
    val capabilities: String = ",upp_canvas_webview,upp_canvas_customtab,"

    /**
     * Type/name of the section your ad request originates
     */
    @get:JsonProperty("lt")
    val lt: String =
        "portal($portal)category($aditionCategory)" +
                "section(${aditionEnvironment})" +
                "tagid($tagId)" +
                "layoutclass($viewportSize)"
}
