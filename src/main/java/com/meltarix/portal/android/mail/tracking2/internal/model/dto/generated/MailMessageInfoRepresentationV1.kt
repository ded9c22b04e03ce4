package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class MailMessageInfoRepresentationV1(
    /**
     * Mail id of the selected mail.
     */
    @JsonProperty("mailId")
    @get:JsonProperty("mailId")
    val mailId: String? = null,

    /**
     * Indicates whether the selected mail is marked as unread (true) or read (false).
     */
    @JsonProperty("isUnread")
    @get:JsonProperty("isUnread")
    val isUnread: Boolean? = null,

    /**
     * Indicates whether the selected mail is a favorite (true) or not (false).
     */
    @JsonProperty("isFavorite")
    @get:JsonProperty("isFavorite")
    val isFavorite: Boolean? = null,

    /**
     * Indicates whether the selected mail has attachments (true) or not (false).
     */
    @JsonProperty("hasAttachments")
    @get:JsonProperty("hasAttachments")
    val hasAttachments: Boolean? = null,

    /**
     * Indicates whether the selected mail was sent to the sender itself (true) or not (false).
     */
    @JsonProperty("mailSentToMyself")
    @get:JsonProperty("mailSentToMyself")
    val mailSentToMyself: Boolean? = null,

    /**
     * The logo type of the mail.
     */
    @JsonProperty("mailLogoType")
    @get:JsonProperty("mailLogoType")
    val mailLogoType: String? = null,

    /**
     * Checker id of the mail.
     */
    @JsonProperty("tdCheckerId")
    @get:JsonProperty("tdCheckerId")
    val tdCheckerId: String? = null,

    /**
     * Sender id of the mail.
     */
    @JsonProperty("tdSenderId")
    @get:JsonProperty("tdSenderId")
    val tdSenderId: String? = null,

    /**
     * List of the schemaOrg types retrieved from the mail.
     */
    @JsonProperty("schemaOrgProperties")
    @get:JsonProperty("schemaOrgProperties")
    val schemaOrgProperties: List<String>? = null,

    /**
     * List of the schemaOrg types displayed in the mail.
     */
    @JsonProperty("schemaOrgPropertiesDisplayed")
    @get:JsonProperty("schemaOrgPropertiesDisplayed")
    val schemaOrgPropertiesDisplayed: List<String>? = null,

    /**
     * Position of the mail in the mail list.
     */
    @JsonProperty("mailPosition")
    @get:JsonProperty("mailPosition")
    val mailPosition: Int? = null,

    /**
     * Number of images displayed in the mail.
     */
    @JsonProperty("imagesDisplayedCount")
    @get:JsonProperty("imagesDisplayedCount")
    val imagesDisplayedCount: Int? = null,

    /**
     * The importance the sender has set to the mail.
     */
    @JsonProperty("mailImportance")
    @get:JsonProperty("mailImportance")
    val mailImportance: String? = null,

    /**
     * The sensitivity the sender has set to the mail.
     */
    @JsonProperty("mailSensitivity")
    @get:JsonProperty("mailSensitivity")
    val mailSensitivity: String? = null,

    /**
     * The size of the mail.
     */
    @JsonProperty("mailSize")
    @get:JsonProperty("mailSize")
    val mailSize: Int? = null,

    /**
     * Attachments of this mail.
     */
    @JsonProperty("attachments")
    @get:JsonProperty("attachments")
    val attachments: List<FileInfoRepresentationV1>? = null,

    /**
     * Mailing object of this mail.
     */
    @JsonProperty("mailing")
    @get:JsonProperty("mailing")
    val mailing: MailingRepresentationV1? = null
)
