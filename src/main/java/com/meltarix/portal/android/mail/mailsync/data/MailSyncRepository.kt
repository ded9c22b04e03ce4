/*
 * Stores synced IMAP mail in Room and reads it back, looking stored mails up by folder and remote
 * uid, checking which remote uids are already stored, and deleting or updating rows.
 * insertOrReplaceMailsList writes a batch of mail entities first. It then attaches side data to
 * the row ids that come back: trusted-dialog images, discount offers and schema.org flags. All
 * three maps are keyed by each mail's position in mailEntitiesList, so callers must build them
 * with those same indices.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity
import com.meltarix.portal.android.mail.mailsync.response.DiscountOffer
import com.meltarix.portal.model.Folder
import dagger.Lazy
import dagger.Reusable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@Reusable
class MailSyncRepository @Inject constructor(
    val database: Lazy<MailDatabase>
) {

    /**
     * The lookup is scoped to folder.folderId, so the same remote uid stored under another folder
     * does not match.
     */
    suspend fun getMailId(folder: Folder.ImapFolder, mailRemoteUid: String): Long {
        val mailEntity = mailDao().getMail(folder.folderId, mailRemoteUid)

        // -444 is returned when no stored mail matches the remote uid
        return mailEntity?.id ?: -444L
    }

    suspend fun getExistingRemoteMailUids(folder: Folder.ImapFolder, remoteMailUids: List<String>): List<String> {

        val uids = ArrayList<String>()

        // query in chunks to keep the number of SQL arguments per query bounded
        remoteMailUids.chunked(950).forEach {
            val specificRemoteMailUids = mailDao().getSpecificDistinctRemoteMailUids(folder.folderId, it)
            uids.addAll(specificRemoteMailUids)
        }
        // Results from all chunks are appended in chunk order; for example, 2000 uids run as
        // queries of 950, 950 and 100.
        return uids
    }

    suspend fun deleteMails(mailIds: ArrayList<Long>) {
        // delete in chunks to keep the number of SQL arguments per query bounded
        mailIds.chunked(950).forEach {
            mailDao().deleteByIds(it)
        }
    }

    suspend fun updateMail(mailEntity: MailEntity) {
        mailDao().update(mailEntity)
    }

    /**
     * database.get() is called on every access, so the Lazy database is only resolved on first
     * use.
     */
    fun mailDao(): MailDao = database.get().mailDao()

    suspend fun insertOrReplaceMailsList(
        mailEntitiesList: ArrayList<MailEntity>,
        trustedHtmlImages: Map<Int, List<String>?>?,
        discountOffers: Map<Int, List<DiscountOffer>>?,
        schemaOrgMailIds: Map<Int, Boolean>?
    ) {
        // Each returned id is paired with the side-data maps purely by its list index, so index 0
        // of every map refers to the first entity in mailEntitiesList.
        val ids = mailDao().insertOrReplaceList(mailEntitiesList)
        insertTrustedDialogImages(ids, trustedHtmlImages)

        val discountOfferEntities = ArrayList<TrustedDialogDiscountOfferEntity>()
        ids.forEachIndexed { mailIndex, mailId ->
            // add discounts per mail
            discountOffers?.let { offers ->
                if (offers.containsKey(mailIndex)) {
                    val offersTmp = offers[mailIndex]!!.map {
                        // A missing or empty start falls back to the current time, while a missing
                        // end is stored as null.
                        val availabilityStarts = if (it.availabilityStarts.isNullOrEmpty()) {
                            LocalDateTime.now()
                        } else {
                            // Text that ISO_DATE_TIME cannot parse throws here, after the mails
                            // and images have already been written, so the offers and schema rows
                            // for the whole batch are skipped.
                            LocalDateTime.parse(it.availabilityStarts, DateTimeFormatter.ISO_DATE_TIME)
                        }
                        val availabilityEnds = if (it.availabilityEnds.isNullOrEmpty()) {
                            null
                        } else {
                            LocalDateTime.parse(it.availabilityEnds, DateTimeFormatter.ISO_DATE_TIME)
                        }
                        TrustedDialogDiscountOfferEntity(
                            id = 0,
                            mailId = mailId,
                            description = it.description ?: "",
                            discountCode = it.discountCode,
                            availabilityStarts = availabilityStarts,
                            availabilityEnds = availabilityEnds,
                        )
                    }
                    discountOfferEntities.addAll(offersTmp)
                }
            }
        }

        // Offers for the whole batch go in one call, even when the list is empty.
        database.get().trustedDialogDiscountOfferDao().insertTrustedDialogDiscountOffer(discountOfferEntities)

        // add schema
        val schemaMailIdEntities = ArrayList<SchemaOrgMailIdEntity>()
        ids.forEachIndexed { mailIndex, mailId ->
            schemaOrgMailIds?.let {
                // Only indices mapped to true produce a row; for example, {0: true, 2: false} with
                // three ids yields a single entity, for ids[0].
                if (schemaOrgMailIds[mailIndex] == true) {
                    schemaMailIdEntities.add(SchemaOrgMailIdEntity(mailId))
                }
            }
        }
        database.get().schemaOrgMailIdDao().insertSchemaOrgMailId(schemaMailIdEntities)
    }

    /**
     * Unlike offers, images are inserted with one DAO call per mail; indices with a null list or
     * no entry are skipped.
     */
    suspend fun insertTrustedDialogImages(
        ids: List<Long>,
        trustedHtmlImages: Map<Int, List<String>?>?
    ) {
        ids.forEachIndexed { index, mailId ->
            trustedHtmlImages?.let { imagesMap ->
                if (imagesMap[index] != null) {
                    val images = imagesMap[index]!!.map {
                        TrustedDialogImageEntity(
                            id = 0,
                            mailId = mailId,
                            trustedDialogImageUrl = it
                        )
                    }
                    database.get().trustedDialogImageDao().insertTrustedDialogImages(ArrayList(images))
                }
            }
        }
    }
}
