/*
 * Creates a share on a resource by POSTing to its share endpoint, then records the created share
 * in the local database. The constructor fixes the share name and an expiry one year ahead, and
 * builder() wraps a single share request body keyed "!ano" in an array body. On the response,
 * convertURLsToInternalIds rewrites the returned URIs to internal resource ids. syncLocalDB reads
 * the entry under the same key to upsert the resource row and insert the share. The name and
 * expiry survive parcelling in the order writeToParcel writes them.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.content.ContentProviderOperation
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCreateShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ArrayBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import java.util.AbstractMap
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CreateShareOperation : AbstractMultipartOperation<ResponseCreateShare> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateShareOperation> = object : Parcelable.Creator<CreateShareOperation> {
            override fun createFromParcel(source: Parcel) = CreateShareOperation(source)
            override fun newArray(size: Int) = arrayOfNulls<CreateShareOperation>(size)
        }
    }

    val shareExpirationMillis: Long
    val shareName: String?

    constructor(id: AccountId, resourceId: String, shareName: String?) : super(
        "__RESID__/share",
        Method.POST,
        null,
        id,
        resourceId
    ) {
        this.shareName = shareName
        // The expiry is computed once here, e.g. now plus 365 × 86,400,000 = 31,536,000,000 ms.
        // The Parcel constructor restores the stored value, so a recreated operation keeps the
        // same deadline.
        shareExpirationMillis = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.shareName = parcel.readString()
        this.shareExpirationMillis = parcel.readLong()
    }

    @Suppress("UNCHECKED_CAST")
    override fun syncLocalDB(
        context: Context,
        result: Map<String, ResponseCreateShare>?,
        localStorageIdToCommand: AbstractMap<*, *>?
    ) {
        val createShareResponseMap = result

        val resourceId = this.resourceId ?: ""

        val operationList = mutableListOf<ContentProviderOperationWrapper>()

        // Only the entry under the key used in getShareBuilder is examined. A missing entry, or
        // one without an entity, is logged and leaves the operation list empty.
        val share = createShareResponseMap?.get("!ano")?.entity
        if (share != null) {
            // The resource row is upserted and then the share row is inserted, and both are passed
            // to execute in that order. responseInfo must be present, or the !! throws.
            operationList.add(
                ContentProviderOperationWrapper(
                    "INSERT resource $resourceId",
                    ContentProviderOperation.newInsert(
                        Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath("upsert").build()
                    )
                        .withValue("resourceURI", resourceId)
                        .withValue(
                            "resourceType",
                            ResourceType.getEnum(share.responseInfo!!.info.resourceType).value
                        )
                        .build()
                )
            )
            operationList.add(SharesHelper.buildInsertShareOperation(accountId, resourceId, share))
        } else {
            val shareNotCreatedMsg = createShareResponseMap?.get("!ano")
            Timber.e("Failed to create share. Response: %s", shareNotCreatedMsg)
        }

        execute(context.contentResolver, operationList)
    }

    /**
     * Download and reshare are allowed, and create and modify are not. The share name and the
     * expiry fixed at construction go into the request together with the "!ano" key.
     */
    private fun getShareBuilder(): CreateSharesRequestBody {
        val shareRules = SharePermission(
            /*permitDownload = */
            true,
            /*permitCreate = */
            false,
            /*permitModify = */
            false,
            /*permitReshare = */
            true
        )

        return CreateSharesRequestBody("!ano", shareName, shareRules, null, true, shareExpirationMillis)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convertURLsToInternalIds(result: Map<String, ResponseCreateShare>?) {
        // A null result makes checkNotNull throw IllegalStateException. Responses without an
        // entity are skipped, and the others have both shareURI and resourceURI replaced in place.
        val responses: Map<String, ResponseCreateShare> =
            checkNotNull(result)

        for (shareResponse in responses.values) {
            shareResponse.entity?.let {
                it.shareURI = convertToResourceId(it.shareURI)
                it.resourceURI = convertToResourceId(it.resourceURI)
            }
        }
    }

    override fun builder(): AbstractBodyBuilder {
        // A new request body is built on each call from the stored name and expiry.
        return ArrayBodyBuilder(getShareBuilder())
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType {
        return typeFactory.constructMapType(
            MutableMap::class.java,
            String::class.java,
            ResponseCreateShare::class.java
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(shareName)
        dest.writeLong(shareExpirationMillis)
    }
}
