/*
 * Prepares a POST request for one resource that carries the given eTag and a body describing an
 * upload by its type and size. The init block stores the automatic-operation flag and fills a
 * lazily created single-resource body builder, and builder() returns that builder to the base
 * class. The response is parsed as a ResponseMetaInfo. Neither URL conversion nor local database
 * sync does anything with it. The Parcelable creator always throws, so an instance cannot be
 * rebuilt from a parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseMetaInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SingleResourceParameterBuilder

import java.util.AbstractMap

class OverwriteFileOperation(eTag: String?, size: Long, isChunked: Boolean, id: AccountId, isAutomaticOperation: Boolean) :
    AbstractResourceOperation<ResponseMetaInfo>("__RESID__", AbstractRestFSOperation.Method.POST, null, id, eTag) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order. This delegate must
     * therefore stay declared above the init block that reads it, or construction fails on an
     * uninitialized delegate.
     */
    private val resourceBuilder by lazy { SingleResourceParameterBuilder() }
    override fun builder(): AbstractBodyBuilder? {
        return resourceBuilder
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructType(ResponseMetaInfo::class.java)
    }

    override fun convertURLsToInternalIds(responseHandler: ResponseMetaInfo) {
        // nothing to do here
    }

    override fun syncLocalDB(context: Context?, responseHandler: ResponseMetaInfo, responseHashes: AbstractMap<*, *>?) {
        // nothing to do here
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OverwriteFileOperation> = object : Parcelable.Creator<OverwriteFileOperation> {
            override fun createFromParcel(source: Parcel): OverwriteFileOperation {
                // Any attempt to unparcel this operation ends in an UnsupportedOperationException.
                throw UnsupportedOperationException("Please remove parcelable from root class declaration")
            }


            // Returns an array of the requested length, filled with nulls.
            override fun newArray(size : Int) = arrayOfNulls<OverwriteFileOperation>(size)
        }
    }

    init {
        this.isAutomaticOperation = isAutomaticOperation
        // For example, isChunked false and size 1048576 give ResourceParameter(SIMPLE, 1048576);
        // isChunked true gives CHUNKED with the same size.
        val uploadType = if (isChunked) UploadType.CHUNKED else UploadType.SIMPLE
        resourceBuilder.resource = ResourceParameter(uploadType, size)
    }
}
