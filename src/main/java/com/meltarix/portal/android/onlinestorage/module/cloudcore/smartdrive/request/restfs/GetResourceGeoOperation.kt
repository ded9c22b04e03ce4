/*
 * Declares a REST operation that fetches geo data for one resource, sends no request body, and has
 * the response deserialized as a single ResponseGeo. The URL-conversion and local-sync hooks only
 * cast the response object to ResponseGeo. Neither hook rewrites any value or writes anything to
 * the local database. The Parcel constructor and CREATOR let the operation be rebuilt from a
 * Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import java.util.AbstractMap

open class GetResourceGeoOperation : AbstractResourceOperation<Any> {

    constructor(resourceId: String?, method: Method?, eTag: String?, id: AccountId?, externalFolder: String?) : super(resourceId, method, eTag, id, externalFolder)

    constructor(source: Parcel) : super(source)

    /**
     * The geo lookup carries no payload, so an empty body builder is returned.
     */
    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    override fun convertURLsToInternalIds(responseObject: Any?) {
        (responseObject as ResponseGeo?)
    }

    /**
     * Tells Jackson to map the whole response onto one ResponseGeo object.
     */
    override fun getResponseType(factory: TypeFactory): JavaType? {
        return factory.constructType(ResponseGeo::class.java)
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context?, responseObject: Any?, responseHeaders: AbstractMap<*, *>?) {
        (responseObject as ResponseGeo?)
    }

    /**
     * Parcelable requires CREATOR, and it delegates to the Parcel constructor so the superclass
     * restores all state.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetResourceGeoOperation?> = object : Parcelable.Creator<GetResourceGeoOperation?> {
            override fun createFromParcel(source: Parcel): GetResourceGeoOperation {
                return GetResourceGeoOperation(source)
            }

            override fun newArray(size: Int): Array<GetResourceGeoOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
