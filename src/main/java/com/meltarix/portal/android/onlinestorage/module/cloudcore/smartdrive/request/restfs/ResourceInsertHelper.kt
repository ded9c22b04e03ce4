/*
 * Turns a server ResponseInfo into a content-provider insert aimed at the account's resource
 * "upsert" URI. The ORM first converts the core info into ContentValues. Extra columns are then
 * added from the user meta, resource meta, photo album, malware and UI client parts when present.
 * The optional thumbnail and the metaETag are kept or dropped according to the two flags. The
 * result wraps the operation with a log label, or is null when the core info cannot be converted.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import timber.log.Timber

object ResourceInsertHelper {
    fun buildInsertResourceOperation(
        orm: MicroOrm,
        id: AccountId,
        responseInfo: ResponseInfo,
        includeMetaETag: Boolean = false,
        includeDisplayThumbnails: Boolean = false
    ): ContentProviderOperationWrapper? {
        val values = orm.toContentValues(responseInfo.info)
        // A failed conversion is logged and reported as null, so callers must handle a missing
        // operation.
        if (values == null) {
            Timber.e("Could not create values for %s", responseInfo.info)
            return null
        }

        values.apply {
            val creationMillis = responseInfo.getMetaUser()?.creationTime
            // Only positive creation times are stored; a value of 0 or a missing user meta leaves
            // the column out.
            if (creationMillis != null && creationMillis > 0) {
                put("creationMillis", creationMillis)
            }
            if (responseInfo.getMetaResource() != null) {
                // If metaResource has no "mimetype" key, an explicit null is stored.
                put("mimetype", responseInfo.getMetaResource()?.get("mimetype"))
            } else {
                Timber.w("didn't got responseInfo.metaResource for resource '%s'", responseInfo.getInfo().name)
            }

            // The description column is written only when both the album and its description are
            // non-null.
            if (responseInfo.getPhotoAlbum() != null && responseInfo.getPhotoAlbum()?.description != null) {
                put("description", responseInfo.getPhotoAlbum()?.description)
            }

            if (responseInfo.getMalware() != null) {
                // The malware part is stored as its formattedName() text, not as the object
                // itself.
                put("malware", responseInfo.getMalware()?.formattedName())
            }

            if (responseInfo.getUiClient() != null) {
                // The column is set only when the flag is present, and it is stored as the Boolean
                // result of toBoolean().
                if (responseInfo.getUiClient()?.isMomentsFolder != null) {
                    put(
                        "isMomentsFolder",
                        responseInfo.getUiClient()?.isMomentsFolder?.toBoolean()
                    )
                }
            }

            if (responseInfo.getPhotoAlbum() != null) {
                val creationModeLiteral = responseInfo.getPhotoAlbum()?.creationMode
                if (creationModeLiteral != null) {
                    // The stored value is the creation mode's value property, not the mode object.
                    put("creationMode", creationModeLiteral.value)
                }
            }

            if (responseInfo.getPhotoAlbum() != null) {
                val expirationMillis = responseInfo.getPhotoAlbum()?.expirationMillis
                if (expirationMillis != null) {
                    put("albumExpirationMillis", expirationMillis)
                }
            }

            if (includeDisplayThumbnails) {
                // Takes the thumbnail URI of the first display resource. Any null along the chain,
                // including an empty list, yields null.
                val thumbnail = responseInfo.getLinkResources()?.displayResources
                    ?.firstOrNull()?.meta?.thumbnailURI

                // The put runs even when the thumbnail is null, so with the flag set the column is
                // written as an explicit null rather than left out.
                put("displayThumbnailURI", thumbnail)
            }
            // With the default arguments, any metaETag the ORM produced is dropped and no
            // thumbnail column is written.
            if (!includeMetaETag) {
                remove("metaETag")
            }
        }

        // The label names the resource URI, and the insert goes to the account's base resource URI
        // with "upsert" appended.
        return ContentProviderOperationWrapper(
            "INSERT resource " + responseInfo.getInfo().resourceUri,
            ContentProviderOperation.newInsert(Contract.getBaseResourceUri(id).buildUpon().appendEncodedPath("upsert").build())
                .withValues(values)
                .build())
    }
}
