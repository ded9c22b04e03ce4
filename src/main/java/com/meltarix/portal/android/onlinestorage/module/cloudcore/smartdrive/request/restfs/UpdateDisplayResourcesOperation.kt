/*
 * Sends a PATCH on "__RESID__" for a resource, with a body built by
 * UpdateDisplayResourcesBodyBuilder from the display resource id. The response is typed as a map
 * of ResponsePartialInfoCompact. Neither URL conversion nor local database sync does anything, so
 * a successful call leaves the local store unchanged. The body builder is written to a Parcel
 * after the base state and read back in the parcel constructor.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.UpdateDisplayResourcesBodyBuilder
import java.util.AbstractMap

class UpdateDisplayResourcesOperation : AbstractResourceOperation<Any> {

    private val bodyBuilder: UpdateDisplayResourcesBodyBuilder

    constructor(contact: AccountId, resourceId: String, displayResourceId: String) : super("__RESID__", Method.PATCH, null, contact, resourceId) {
        // Strips a leading "resource/" if it is present, so "resource/abc" becomes "abc"; ids
        // without that prefix pass through unchanged.
        val resId = displayResourceId.removePrefix("resource/")
        bodyBuilder = UpdateDisplayResourcesBodyBuilder(resId)
    }

    internal constructor(parcel: Parcel) : super(parcel) {
        val builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(UpdateDisplayResourcesBodyBuilder::class.java.classLoader, UpdateDisplayResourcesBodyBuilder::class.java)
            else parcel.readParcelable<UpdateDisplayResourcesBodyBuilder>(UpdateDisplayResourcesBodyBuilder::class.java.classLoader)
        // A Parcel without a builder fails here with an IllegalStateException, not later during
        // the request.
        bodyBuilder = checkNotNull(builder) { "UpdateDisplayResourcesBodyBuilder must be present in Parcel" }
    }

    override fun builder(): AbstractBodyBuilder = bodyBuilder

    override fun convertURLsToInternalIds(result: Any?) {
        // not relevant
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType = typeFactory.constructMapType(Map::class.java, String::class.java, ResponsePartialInfoCompact::class.java)

    override fun syncLocalDB(context: Context, result: Any?, requestIdsForResult: AbstractMap<*, *>?) {
        /* empty for now */
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written after the base state to match the read order in the parcel constructor.
        dest.writeParcelable(bodyBuilder, flags)
    }

    internal companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateDisplayResourcesOperation> {
            override fun createFromParcel(parcelIn: Parcel) = UpdateDisplayResourcesOperation(parcelIn)
            override fun newArray(size: Int) = arrayOfNulls<UpdateDisplayResourcesOperation>(size)
        }
    }
}
