/*
 * Base for PATCH requests on the resource path placeholder that send a property update body and
 * read the reply as a map of compact per-part infos. The property builder is returned as the body
 * builder and is parcelled after the superclass fields. The first part with a status of 400 or
 * above is reported as the error.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Build
import android.os.Parcel
import android.util.Pair

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.PropertyUpdateBuilder

/**
 * PATCH on property of an resource
 */
abstract class AbstractPatchUpdateResourcePropertyOperation : AbstractResourceOperation<Map<String, ResponsePartialInfoCompact>> {

    /**
     * Replaced when restored from a parcel. builder() returns this same instance, so changes made
     * through either reference are the same.
     */
    var propertyUpdateBuilder: PropertyUpdateBuilder

    constructor(accountId: AccountId?, resourceId: String?) : super("__RESID__", Method.PATCH, null,
            accountId, resourceId) {
        propertyUpdateBuilder = PropertyUpdateBuilder()
    }

    final override fun builder(): AbstractBodyBuilder = propertyUpdateBuilder

    final override fun getResponseType(factory: TypeFactory): JavaType = factory.constructMapType(MutableMap::class.java,
            String::class.java, ResponsePartialInfoCompact::class.java)

    /**
     * Unlike the multipart base, this accepts a null map, and the no-error result is (200, null).
     */
    final override fun getMultipartError(value: Map<String, ResponsePartialInfoCompact>?): Pair<Int, String?> =
            value?.values?.firstOrNull {
                it.statusCode >= 400
            }?.let {
                Pair<Int, String?>(it.statusCode, it.entityString)
            } ?: Pair<Int, String?>(200, null)

    /**
     * On API 33 and above the typed readParcelable is used, and on older versions the
     * class-loader-only form. A missing value falls back to an empty builder.
     */
    constructor(parcel: Parcel) : super(parcel) {
        propertyUpdateBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                PropertyUpdateBuilder::class.java.classLoader,
                PropertyUpdateBuilder::class.java
            )
                ?: PropertyUpdateBuilder()
        } else {
            parcel.readParcelable(PropertyUpdateBuilder::class.java.classLoader)
                ?: PropertyUpdateBuilder()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written after the superclass data so the parcel constructor, which reads it after
        // super(parcel), finds it in the same position.
        parcel.writeParcelable(propertyUpdateBuilder, 0)
    }
}
