/*
 * Issues a patch-style property update for a resource and leaves the response unprocessed. Both
 * response hooks are empty, so nothing is converted or written to the local database. Request
 * construction is inherited from the superclass. This class adds only the two constructors and a
 * Parcelable creator that rebuilds an instance from a parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

import java.util.AbstractMap

class SetAutobackupFolderPropertiesOperation : AbstractPatchUpdateResourcePropertyOperation {
    override fun convertURLsToInternalIds(responseHandler: Map<String, ResponsePartialInfoCompact>?) {
        // do nothing here
    }

    override fun syncLocalDB(context: Context?, responseHandler: Map<String, ResponsePartialInfoCompact>?, responseHashes: AbstractMap<*, *>?) {
        // do nothing here
    }

    /**
     * A null parcel throws on the assertion before the superclass reads any state.
     */
    constructor(`in`: Parcel?) : super(`in`!!) {}
    constructor(id: AccountId?, resourceId: String?) : super(id, resourceId) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetAutobackupFolderPropertiesOperation?> =
            object : Parcelable.Creator<SetAutobackupFolderPropertiesOperation?> {
                override fun createFromParcel(`in`: Parcel): SetAutobackupFolderPropertiesOperation? {
                    // Restoration goes through the parcel constructor, so the superclass must read
                    // back exactly what it wrote.
                    return SetAutobackupFolderPropertiesOperation(`in`)
                }

                override fun newArray(size: Int): Array<SetAutobackupFolderPropertiesOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
