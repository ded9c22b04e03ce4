/*
 * Models one mail's header data as a client-side object: flags, tags, attachments, sender-security
 * data and address fields, with derived queries built on top. The nested attribute class does the
 * most work when it is built: it reads an optional sender id and parses an optional promotion JSON
 * string into promotion images and discount offers, keeping only well-formed entries. The
 * attachment list is filtered as it is built, so every attachment query sees the filtered list.
 */
package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.MailUriHelper
import timber.log.Timber
import java.io.IOException
import java.util.Objects
import java.util.regex.Pattern

class RestMessageHeaderResponse(
    mailURI: String,
    val attribute: MessageAttribute,
    val attachments: MessageAttachments,
    mailBodyURI: String,
    val security: MessageSecurity,
    val mailHeader: MessageHeader,
    val dispositionNotificationSubmissionUri: String? = null,
    val denyDispositionNotificationSubmissionUri: String? = null,
) {

    var mailBodyURI: String = mailBodyURI

    /**
     * The stored value is raw; every read passes it through MailUriHelper.ensureDoubleBackPath, so
     * anything assigned here is returned in that form.
     */
    var mailURI: String = mailURI
        get() = MailUriHelper.ensureDoubleBackPath(field)

    fun hasAttachments(): Boolean = attachments.attachment.isNotEmpty()

    /**
     * Returns false both when there are no attachments and when every attachment is inline.
     */
    fun hasNonInlineAttachments(): Boolean = attachments.attachment.any { attachment -> !attachment.inline }

    val isSeen: Boolean
        get() = attribute.read

    val isFlagged: Boolean
        get() = attribute.flagged

    val isForwarded: Boolean
        get() = attribute.forwarded

    val isReplied: Boolean
        get() = attribute.replied

    /**
     * A sender counts as trusted only if the flag is set and both seal URIs are present; a trusted
     * flag with a missing seal URI yields false.
     */
    val isTrustedSender: Boolean
        get() = security.senderTrusted &&
            security.trustedSenderOpenMailSealURI != null &&
            security.trustedSenderInboxMailSealURI != null

    val isNewsletter: Boolean
        get() = attribute.newsletter

    val isOneClickNewsletterUnsubscription: Boolean
        get() = attribute.oneClickNewsletterUnsubscription

    val newsletterUnsubscribeUri: String?
        get() = attribute.newsletterUnsubscribeUri

    val isImportantMail: Boolean
        get() = "@SI_IMPORTANT" in attribute.tags

    val isDatingMail: Boolean
        get() = "@DATING" in attribute.tags

    val isSocialMediaMail: Boolean
        get() = "@SOCIAL-MEDIA" in attribute.tags

    /**
     * A missing (null) shopping tag is treated as false.
     */
    val isShopping: Boolean
        get() = attribute.shoppingTag ?: false

    class PgpType(val value: String)

    class Properties(
        val promotionImages: List<PromotionImage>,
        val discountOffers: List<DiscountOffer>
    ) {
        /**
         * Lists are compared as sets, so order and duplicates are ignored: images [a, b] equal [b,
         * a, a]. hashCode also hashes sets, so equal objects hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (javaClass != other?.javaClass) return false

            other as Properties

            return promotionImages.toSet() == other.promotionImages.toSet() && discountOffers.toSet() == other.discountOffers.toSet()
        }

        override fun hashCode(): Int {
            return Objects.hash(promotionImages.toSet(), discountOffers.toSet())
        }
    }

    @Suppress("LongParameterList")
    class MessageAttribute(
        val folderIdentifier: String,
        val read: Boolean,
        val replied: Boolean,
        val forwarded: Boolean,
        val flagged: Boolean,
        val new: Boolean = false,
        val hasHtmlDisplayPart: Boolean,
        val hasDisplayParts: Boolean,
        val internalDate: Long,
        val newsletter: Boolean,
        val oneClickNewsletterUnsubscription: Boolean,
        val tags: List<String>,
        val pgpType: PgpType? = null,
        val virtualFolderIdentifiers: List<String>? = null,
        val groupIds: List<String> = emptyList(),
        val shoppingTag: Boolean? = null,
        val newsletterUnsubscribeUri: String? = null,
        map: Map<String, String>
    ) {

        /**
         * True whenever the promotion key is present, even if parsing below fails, so properties
         * can be null while this is true.
         */
        val schemaOrgEmail = map.containsKey(PROMOTION_KEY)

        /**
         * Null unless the tags include the smart-header tag, even when the map holds a sender id.
         */
        val mailSenderId = map[MAIL_SENDER_ID_KEY].takeIf { tags.contains(SMART_HEADER_ENABLED_TAG) }

        /**
         * Depends on schemaOrgEmail and tags, which are set before this line. Text outside
         * printable ASCII (0x20–0x7E) is stripped first, then parsed as a JSON array of objects.
         * On an IOException the error is logged and properties becomes null instead of the
         * constructor failing.
         */
        val properties = if (schemaOrgEmail) {
            val filteredJson = filterPrintableAsciiChars(map.get(PROMOTION_KEY)!!)
            val mapper = ObjectMapper()
            val typeRef = object : TypeReference<List<Map<String, Any?>>>() {}
            try {
                val values = mapper.readValue(filteredJson, typeRef)
                Properties(
                    promotionImages = getPromotionImages(values),
                    discountOffers = getDiscountOffers(values)
                )
            } catch (expected: IOException) {
                expected.printStackTrace()
                Timber.e(expected)
                null
            }
        } else {
            null
        }

        private fun filterPrintableAsciiChars(input: String): String {
            return FILTERED_PATTERN.matcher(input).replaceAll(REPLACEMENT)
        }

        private fun getDiscountOffers(jsonArray: List<Map<String, Any?>>): List<DiscountOffer> {
            val mapper = ObjectMapper().apply {
                configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            }

            return jsonArray.mapNotNull { item ->
                val discountOffer = if (item.hasTypeIgnoringCase("DiscountOffer")) {
                    val discountCode = item["discountCode"] as? String

                    if (!discountCode.isNullOrEmpty()) {
                        mapper.convertValue(item, DiscountOffer::class.java)
                    } else {
                        null
                    }
                } else {
                    null
                }

                discountOffer
            }
        }

        /**
         * Keeps only PromotionCard items, in any case, whose image is a non-empty string. An empty
         * string, a missing image or a non-string image drops the item.
         */
        private fun getPromotionImages(jsonArray: List<Map<String, Any?>>): List<PromotionImage> =
            jsonArray.mapNotNull { item ->
                val promotionImage = if (item.hasTypeIgnoringCase("PromotionCard")) {
                    val image = (item["image"] as? String)?.takeIf { it.isNotEmpty() }
                    image?.let { PromotionImage(it) }
                } else {
                    null
                }
                promotionImage
            }

        private fun Map<String, Any?>.hasTypeIgnoringCase(type: String) =
            (this["@type"] as? String)?.equals(type, ignoreCase = true) ?: false
    }

    class MessageAttachments(attachment: List<MessageAttachment>) {
        val attachment: List<MessageAttachment> = getFilteredAttachments(attachment)
    }

    class MessageAttachment(
        val estimatedSize: Int,
        val inline: Boolean,
        val contentType: String,
        val filename: String,
        attachmentURI: String,
        temporaryURIfactoryURI: String,
        val contentId: String? = null,
    ) {
        var attachmentURI: String = attachmentURI

        var temporaryURIfactoryURI: String = temporaryURIfactoryURI
    }

    class MessageSecurity(
        val senderTrusted: Boolean,
        val contentTrusted: Boolean,
        val brandLogo: Boolean,
        val trustedSenderOpenMailSealURI: String? = null,
        val trustedSenderInboxMailSealURI: String? = null,
        val trustedSenderOpenMailBrandURI: String? = null,
        val trustedSenderInboxMailBrandURI: String? = null,
        val logoId: String? = null,
        val checkId: String? = null,
        val brandAvatarURI: String? = null,
    )

    class MessageHeader(
        val from: String?,
        val cc: List<String>,
        val bcc: List<String>,
        val to: List<String>,
        val subject: String?,
        val date: Long?,
        val priority: Int,
        val replyTo: String? = null,
    )

    companion object {
        private const val SMART_HEADER_ENABLED_TAG = "@UIM-SMARTHEADER-ENABLED"
        private const val MAIL_SENDER_ID_KEY = "@UIM-MAIL-SENDER-ID"
        private const val PROMOTION_KEY = "@SI-PROMOTION-DATA"
        /**
         * Matches any character outside 0x20–0x7E. Replacing with the empty string deletes it, so
         * tabs and newlines also go.
         */
        private val FILTERED_PATTERN = Pattern.compile("[^\\x20-\\x7E]", Pattern.CASE_INSENSITIVE)
        private const val REPLACEMENT = ""
        const val MAIL_PRIORITY_HIGH = 1
        const val MAIL_PRIORITY_NORMAL = 3
        const val MAIL_PRIORITY_LOW = 5

        // PGP/MIME control parts are not shown as attachments
        private fun getFilteredAttachments(attachments: List<MessageAttachment>) =
            attachments.filterNot {
                "application/pgp-encrypted".equals(it.contentType, ignoreCase = true)
            }
    }
}
