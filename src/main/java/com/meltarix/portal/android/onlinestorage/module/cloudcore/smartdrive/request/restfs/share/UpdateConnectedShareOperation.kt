/*
 * Describes a REST call that sends changed settings of a connected share with PATCH to
 * connectedShare/ followed by the share hash. builder() turns the share held since construction
 * into an UpdateConnectedShareRequestBody with the PIN flag, expiration, name and a permission
 * set, plus a list of field names to omit. An expiration of -1 is turned into null, and its field
 * name is added to that omit list. The response is declared only as Any, and parcelling writes the
 * base state before the ConnectedShare, with the Parcel constructor reading them in the same
 * order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.UpdateConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.UpdateConnectedShareRequestBody

import java.util.AbstractMap

class UpdateConnectedShareOperation : AbstractRestFSOperation<Any> {

    val connectedShare: ConnectedShare

    constructor(accountId: AccountId, connectedShare: ConnectedShare) : super("connectedShare/" + connectedShare.shareHash, AbstractRestFSOperation.Method.PATCH, accountId) {
        this.connectedShare = connectedShare
    }

    constructor(parcel: Parcel) : super(parcel) {
        connectedShare = ConnectedShare.Companion.create(parcel)
    }

    override fun convertURLsToInternalIds(response: Any?) {
        val body: UpdateConnectedShareRequestBody? = response as? UpdateConnectedShareRequestBody
    }

    override fun syncLocalDB(context: Context?, response: Any?, accountIndex: AbstractMap<*, *>?) {
        val body: UpdateConnectedShareRequestBody? = response as? UpdateConnectedShareRequestBody
    }

    override fun builder(): AbstractBodyBuilder {
        val writable = connectedShare.writable
        // Readable is always sent as true and deletable mirrors writable, so a share with writable
        // = false goes out as (true, false, false, true), whatever its own readable and deletable
        // values are.
        val permission = SharePermission(true, writable, writable, true)
        var justNow: Long? = connectedShare.shareExpirationMillis
        // -1 stands for no expiration. Example: shareExpirationMillis = -1 gives justNow = null
        // and omittedFields = ["shareExpirationMillis"], while any other value, such as 5000, is
        // sent as is and nothing is omitted.
        if (justNow == (-1).toLong()) {
            justNow = null
        }
        val omittedFields = ArrayList<String>()
        if (null == justNow) {
            omittedFields.add("shareExpirationMillis")
        }
        val updateConnectedShare = UpdateConnectedShare(
            connectedShare.hasPin, justNow, connectedShare.name, permission
        )
        return BodyBuilder(UpdateConnectedShareRequestBody(updateConnectedShare, omittedFields.toTypedArray()))
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType {
        // Any gives Jackson no specific target class, so the response is decoded into generic
        // structures.
        return typeFactory.constructType(Any::class.java)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // super first, matching the Parcel constructor, which reads base state before
        // ConnectedShare.create.
        super.writeToParcel(dest, flags)
        connectedShare.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateConnectedShareOperation> = object : Parcelable.Creator<UpdateConnectedShareOperation> {
            override fun createFromParcel(parcel: Parcel): UpdateConnectedShareOperation {
                return UpdateConnectedShareOperation(parcel)
            }

            override fun newArray(size: Int): Array<UpdateConnectedShareOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
