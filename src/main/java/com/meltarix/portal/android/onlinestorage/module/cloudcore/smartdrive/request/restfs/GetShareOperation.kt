/*
 * Fetches the share details of a resource as an array of ResponseShareDetail and sends an empty
 * request body. Before syncing, the share and resource URIs in each entry are converted to
 * internal ids. syncLocalDB then builds one insert per share and runs the inserts together through
 * execute.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import java.util.AbstractMap

class GetShareOperation : AbstractRestFSOperation<Any> {

    constructor(resourceId: String?, method: Method?, eTag: String?, accountId: AccountId?, externalFolder: String?) : super(resourceId, method, eTag, accountId, externalFolder)

    constructor(src: Parcel) : super(src)

    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    override fun convertURLsToInternalIds(responseObject: Any?) {
        // A null response makes requireNotNull throw IllegalArgumentException.
        val shareDetails = requireNotNull(responseObject as Array<ResponseShareDetail>?)
        for (shareDetail in shareDetails) {
            shareDetail.shareURI = convertToResourceId(shareDetail.shareURI)
            shareDetail.resourceURI = convertToResourceId(shareDetail.resourceURI)
        }
    }

    override fun getResponseType(factory: TypeFactory): JavaType? {
        return factory.constructArrayType(ResponseShareDetail::class.java)
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context?, responseObject: Any?, responseHeaders: AbstractMap<*, *>?) {
        // A null response gives a null list, so nothing is executed. An empty array gives an empty
        // list, which is still passed to execute.
        val insertOperations =
                (responseObject as Array<ResponseShareDetail>?)?.map { share ->
                    SharesHelper.buildInsertShareOperation(
                            accountId,
                            resourceId ?: "",
                            share
                    )
                }

        insertOperations?.let {
            // context must be non-null whenever a response is present, or the non-null assertion
            // throws.
            val resolver = context!!.contentResolver
            execute(resolver, it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetShareOperation> = object : Parcelable.Creator<GetShareOperation> {
            override fun createFromParcel(source: Parcel): GetShareOperation {
                return GetShareOperation(source)
            }

            override fun newArray(size: Int): Array<GetShareOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
