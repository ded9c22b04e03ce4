/*
 * A ListOperation variant that fetches a single resource with the "option=download" query option
 * added and with ETag resolution fixed to NONE. The caller's eTag is passed through unchanged.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import java.io.File

open class GetResourceOperation : ListOperation {

    constructor(resourceId: String, eTag: String?, accountId: AccountId?, externalFolder: File, isAutoUpload: Boolean) :
            super(resourceId, eTag, ETagResolution.NONE, accountId, externalFolder, isAutoUpload) {
        // This runs after the superclass constructor, so the option is appended to whatever
        // options ListOperation has already set up.
        options.add("option=download")
    }

    constructor(source: Parcel) : super(source)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetResourceOperation> {
            override fun createFromParcel(source: Parcel): GetResourceOperation {
                return GetResourceOperation(source)
            }

            override fun newArray(size: Int): Array<GetResourceOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
