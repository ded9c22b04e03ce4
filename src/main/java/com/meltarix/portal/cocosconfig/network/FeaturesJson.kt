/*
 * Holds a set of on/off feature switches read from a JSON features object, one Boolean per key.
 * Jackson binds each constructor parameter to the key named in its JsonProperty annotation, so
 * that key, not the Kotlin name, decides which JSON field fills it. Every flag defaults to false,
 * so a key missing from the payload leaves that feature off.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Two properties have Kotlin names unlike their keys: postAviseEnabled reads postAvise and
 * iapUpselling reads iapUpsell. Renaming a property leaves its key untouched, while editing an
 * annotation string changes which field it reads. As a data class, equality compares every flag.
 */
data class FeaturesJson(
    @JsonProperty("attachmentPreview")
    val attachmentPreview: Boolean = false,

    @JsonProperty("pdfAttachmentPreview")
    val pdfAttachmentPreview: Boolean = false,

    @JsonProperty("postAvise")
    val postAviseEnabled: Boolean = false,

    @JsonProperty("highlightModule")
    val highlightModule: Boolean = false,

    @JsonProperty("breakingNewsAlwaysSubscribed")
    val breakingNewsAlwaysSubscribed: Boolean = false,

    @JsonProperty("oneInbox")
    val oneInbox: Boolean = false,

    @JsonProperty("iapUpsell")
    val iapUpselling: Boolean = false,

    @JsonProperty("iapFacadeService")
    val iapFacadeService: Boolean = false,

    @JsonProperty("forceAppUpdate")
    val forceAppUpdate: Boolean = false,

    @JsonProperty("smartFolderApi")
    val smartFolderApi: Boolean = false,

    @JsonProperty("newNavDrawer")
    val newNavDrawer: Boolean = false,

    @JsonProperty("netId")
    val netId: Boolean = false,

    @JsonProperty("oneInboxRampUp")
    val oneInboxRampUp: Boolean = false,

    @JsonProperty("trafficControlEnabled")
    val trafficControlEnabled: Boolean = false,

    @JsonProperty("fullTextSearchEnabled")
    val fullTextSearchEnabled: Boolean = false,

    @JsonProperty("loginVerificationEnabled")
    val loginVerificationEnabled: Boolean = false,

    @JsonProperty("loginVerificationPromptEnabled")
    val loginVerificationPromptEnabled: Boolean = false,

    @JsonProperty("newsletterOttJumpsEnabled")
    val newsletterOttJumpsEnabled: Boolean = false,

    @JsonProperty("saveScanToCloudEnabled")
    val saveScanToCloudEnabled: Boolean = false,

    @JsonProperty("alertCenterEnabled")
    val alertCenterEnabled: Boolean = false,

    @JsonProperty("fedCMEnabled")
    val fedCMEnabled: Boolean = false,

    @JsonProperty("newMailList")
    val newMailList: Boolean = false,

    @JsonProperty("adFreeFromConfix")
    val adFreeFromConfix: Boolean = false,

    @JsonProperty("allMailsTab")
    val allMailsTab: Boolean = false
)
