/*
 * Base for single-resource operations that by default read a ResponseInfo reply and append any
 * collected options to the path as a query string. The options are kept when the operation is
 * parcelled.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo

abstract class AbstractResourceOperation<T> : AbstractRestFSOperation<T> {
    val options = mutableSetOf<String>()
    override fun getResponseType(factory: TypeFactory): JavaType? =
            factory.constructType(ResponseInfo::class.java)

    /**
     * Empty options give the plain path. Otherwise the options are joined by '&' in insertion
     * order; for example, options a and b on path p give p?a&b.
     */
    final override fun getSubstitutedPath() =
            if (options.isEmpty()) {
                super.getSubstitutedPath()
            } else {
                "${super.getSubstitutedPath()}?${options.joinToString("&")}"
            }

    constructor(
            path: String?,
            method: Method?,
            body: String?,
            accountId: AccountId?,
            resourceId: String?
    ) : super(path, method, body, accountId, resourceId)

    /**
     * Options are read after the superclass fields, matching writeToParcel, and a null array adds
     * nothing.
     */
    constructor(parcel: Parcel) : super(parcel) {
        parcel.createStringArray()?.let {
            options.addAll(it)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeStringArray(options.toTypedArray())
    }
}
