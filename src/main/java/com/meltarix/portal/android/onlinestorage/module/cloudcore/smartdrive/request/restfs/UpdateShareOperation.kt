/*
 * Sends a PATCH for one share, named by its share id in the request path, with a body built from a
 * ShareDetail: permissions, pin and expiry, plus a list of properties the server should drop.
 * After the call, syncLocalDB stores the same ShareDetail values locally through SharesHelper, not
 * values read from the response. The ShareDetail is parcelled after the superclass state so the
 * operation can be rebuilt from a Parcel.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.Share
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.UpdateShareRequestBody

import java.util.AbstractMap

class UpdateShareOperation : AbstractRestFSOperation<Any> {
    val shareDetail: ShareDetail

    constructor(id: AccountId?, shareDetail: ShareDetail) : super("__RESID__/${shareDetail.shareId}", AbstractRestFSOperation.Method.PATCH, null, id, shareDetail.resourceId) {
        this.shareDetail = shareDetail
    }

    constructor(`in`: Parcel) : super(`in`) {
        // Read after the superclass state, matching writeToParcel. A null parcelable throws
        // NullPointerException, and an object of another type throws ClassCastException.
        val parcelable: Parcelable = `in`.readParcelable(ShareDetail::class.java.classLoader)!!
        shareDetail = parcelable as ShareDetail
    }

    override fun builder(): AbstractBodyBuilder {
        val writable = shareDetail.writable
        val permission = SharePermission(true, writable, writable, shareDetail.notificationsEnabled)
        val timestamp = shareDetail.expirationDate
        // -1 marks a share with no expiry, so -1 becomes null while a value such as 5000 is sent
        // unchanged.
        val expiry: Long? = if (timestamp == -1L) null else timestamp

        // names of share properties that have no value to send
        val removeOnNull = ArrayList<String>()

        // Properties without a value are listed here instead of being sent. For example, hasPin
        // false and expirationDate -1 give ["pin", "expirationMillis"], and a share with both set
        // gives an empty array.
        if (!shareDetail.hasPin) {
            removeOnNull.add("pin")
        }

        if (expiry == null) {
            removeOnNull.add("expirationMillis")
        }

        return BodyBuilder(UpdateShareRequestBody(Share(shareDetail.pin, expiry, permission), removeOnNull.filterNotNull().toTypedArray()))
    }

    override fun convertURLsToInternalIds(response: Any?) {
        response as? UpdateShareRequestBody ?: return
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructType(Any::class.java)
    }

    override fun syncLocalDB(context: Context, response: Any?, result: AbstractMap<*, *>?) {
        response as? UpdateShareRequestBody
        // Writes the share from shareDetail as an insert keyed by accountId and resourceId, and a
        // null resourceId is passed as an empty string.
        execute(context.contentResolver, mutableListOf(SharesHelper.buildInsertShareOperation(accountId, resourceId ?: "", ShareData(shareDetail.shareId, shareDetail.writable, shareDetail.notificationsEnabled, shareDetail.hasPin, shareDetail.expirationDate))))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(shareDetail, flags)
    }

    companion object CREATOR : Parcelable.Creator<UpdateShareOperation> {
        override fun createFromParcel(parcel: Parcel): UpdateShareOperation {
            return UpdateShareOperation(parcel)
        }

        override fun newArray(size: Int): Array<UpdateShareOperation?> {
            return arrayOfNulls(size)
        }
    }
}
