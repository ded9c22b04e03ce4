/*
 * Describes a REST call, sent with no body, whose response is decoded as a list of connected
 * shares; the path, HTTP method and account all come from the caller. getResponseType gives
 * Jackson the element type so each entry becomes a ResponseConnectedShare. Only base-class state
 * is parcelled, because there is no writeToParcel override and the Parcel constructor just calls
 * super(parcel).
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

import java.util.AbstractMap

class GetConnectedSharesOperation : AbstractRestFSOperation<Any> {

    /**
     * Path and method are not fixed here, so the same class serves whatever endpoint and verb the
     * caller passes.
     */
    constructor(path: String, method: AbstractRestFSOperation.Method, accountId: AccountId) : super(path, method, accountId)

    constructor(parcel: Parcel) : super(parcel)

    override fun convertURLsToInternalIds(response: Any?) {
        val list: List<ResponseConnectedShare> = response as List<ResponseConnectedShare>
    }

    override fun syncLocalDB(context: Context?, response: Any?, accountIndex: AbstractMap<*, *>?) {
        val list: List<ResponseConnectedShare> = response as List<ResponseConnectedShare>
    }

    override fun builder(): AbstractBodyBuilder {
        // Empty body: everything the request needs travels in the path.
        return EmptyBodyBuilder()
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType {
        // constructCollectionLikeType keeps the element type, so Jackson builds
        // ResponseConnectedShare objects instead of generic maps, and an empty JSON array gives an
        // empty list.
        return typeFactory.constructCollectionLikeType(
            List::class.java,
            ResponseConnectedShare::class.java
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetConnectedSharesOperation> =
            object : Parcelable.Creator<GetConnectedSharesOperation> {
                override fun createFromParcel(parcel: Parcel): GetConnectedSharesOperation {
                    return GetConnectedSharesOperation(parcel)
                }

                override fun newArray(size: Int): Array<GetConnectedSharesOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
