/*
 * Turns a list of generic order metadata into a flow of Shippable lists. invoke collects the
 * mail-related data for the mail-type entries in one batch through buildMappings. It then asks the
 * repo for one Shippable flow per entity, passing the same mappings to each, and combines those
 * flows in input order. buildMappings reads mails, schema.org data, attachments, trusted dialog
 * images and discount offers from the repo's mail database.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.types.FolderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Holds the repo and two account keys: the uid is passed to the remote-uid mail lookup and the
 * numeric id to the time-interval query.
 */
class DataSourceListTransform(
    private val repo: TrackAndTraceRepo,
    private val accountUid: String,
    private val accountId: Long
) {

    suspend operator fun invoke(entityList: List<GenericOrderMetaEntity>): Flow<List<Shippable?>> {

        // An empty input returns a flow that emits one empty list, instead of combining zero
        // flows.
        if (entityList.isEmpty()) {
            return flowOf(emptyList())
        }

        // Mail data mappings are only needed if at least one GenericOrderMetaEntity is of type mail.
        // Otherwise empty mappings are used.
        val mappings = if (entityList.find { it.type == "mail" } != null) {
            buildMappings(entityList.filter { it.type == "mail" })
        } else {
            OrderMailDataMappings(emptySet(), mapOf(), mapOf(), mapOf(), mapOf())
        }

        // Produces one flow per entity, and all of them share the same mappings. combine emits
        // only after every flow has emitted once, then again whenever any of them changes, always
        // in input order.
        val mappedList = entityList.map {
            repo.getShippableFromGenericOrderMeta(it, mappings)
        }.toTypedArray()

        return combine(*mappedList) { it.toList() }
    }

    suspend fun buildMappings(entities: List<GenericOrderMetaEntity>): OrderMailDataMappings {

        val mailDao = repo.mailDatabase.mailDao()

        val pairs = entities.map {
            val referenceId = it.referenceId
            // An id that starts with neither "../../Mail/" nor "ORDER_INBOX_AD_ID_PREFIX:" gets
            // "../../Mail/" put in front, so "abc" becomes "../../Mail/abc". The set removes
            // duplicate ids.
            val ignoreCase = !it.referenceId.startsWith("../../Mail/", ignoreCase = false)
            val s = if (ignoreCase && !it.referenceId.startsWith("ORDER_INBOX_AD_ID_PREFIX:")) {
                "../../Mail/$referenceId"
            } else {
                referenceId
            }
            s
        }.toMutableSet().toList()

        var nullMappings: List<MailEntity> = emptyList()
        if (pairs.isNotEmpty()) {
            nullMappings = mailDao.getMailsByRemoteUids(accountUid, pairs)
        }

        val minInternal = nullMappings.map { it.internalDate }.minOrNull()
        val maxInternal = nullMappings.map { it.internalDate }.maxOrNull()

        val schemaOrgs = repo.getSchemaOrgMails(nullMappings.map { it.id })

        // If no mails were found, the interval falls back to running from 0 up to the current
        // time.
        val smartFolder =
            mailDao.getShoppingMailsInTimeInterval(
                accountId,
                minInternal ?: 0,
                maxInternal ?: System.currentTimeMillis(),
                FolderType.SmartFolder.Orders.name
            )

        // Keys each mail by its remote uid; when two mails share a uid, the later one replaces the
        // earlier.
        val associateBy = smartFolder.associateBy { it.remoteMailUid }

        val entityIds = associateBy.values.filter { it.hasAttachments }.map { it.id }
        val attachmentDao = repo.mailDatabase.attachmentDao()

        // signature attachments are left out
        val attachments: Map<Long, List<AttachmentEntity>> =
            attachmentDao.getAttachmentsForMultipleMailIds(ArrayList(entityIds)).mapValues { entry ->
                entry.value.filter {
                    // Only mails flagged hasAttachments are queried. The content type is compared
                    // ignoring case, but the .p7s name suffix is case-sensitive, and a null type
                    // or name counts as an empty string.
                    !"application/pkcs7-signature".equals(
                        it.contentType ?: "",
                        true
                    ) && !(it.name ?: "").endsWith(".p7s")
                }
            }

        val trustedImagesDao = repo.mailDatabase.trustedDialogImageDao()
        val trustedImgs = trustedImagesDao.getTrustedDialogImages(associateBy.values.map { it.id })
        val againTrustedImgs = mutableMapOf<Long, MutableList<String>>()
        // Groups the image URLs by mail id, keeping the order the query returned them in.
        trustedImgs.forEach {
            val get = againTrustedImgs[it.mailId]?.add(it.trustedDialogImageUrl)
            if (get == null) {
                val mutableListOf = mutableListOf<String>()
                mutableListOf.add(it.trustedDialogImageUrl)
                againTrustedImgs[it.mailId] = mutableListOf
            }
        }

        val trustedDialogDiscountOfferDao = repo.mailDatabase.trustedDialogDiscountOfferDao()
        val trustedDialogDiscountOffers =
            trustedDialogDiscountOfferDao.getTrustedDialogDiscountOffers(associateBy.values.map { it.id })

        val final = mutableMapOf<Long, MutableList<TrustedDialogDiscountOfferEntity>>()

        // Groups the discount offers by mail id in the same way as the images.
        trustedDialogDiscountOffers.forEach {
            final[it.mailId]?.add(it)
                ?: mutableListOf<TrustedDialogDiscountOfferEntity>().also { i ->
                    i.add(it)
                    final[it.mailId] = i
                }
        }

        return OrderMailDataMappings(
            schemaOrgs,
            associateBy,
            attachments,
            againTrustedImgs,
            final
        )
    }
}
