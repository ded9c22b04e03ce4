/*
 * Describes a REST call that sends a connected share's settings with PUT to connectedShare/
 * followed by the share hash, for one account. The share given at construction drives everything:
 * its hash forms the path, and builder() copies its owner, name, resource type, PIN flag,
 * permissions and timestamps into a CreateConnectedSharesRequestBody. The response is declared to
 * Jackson as a map from String to ResponseCreateConnectedShare. When parcelled, base-class state
 * goes first and the ConnectedShare follows, and the Parcel constructor reads them back in that
 * same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCreateConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateConnectedSharesRequestBody

import java.util.AbstractMap

class CreateConnectedShareOperation : AbstractRestFSOperation<Any> {

    /**
     * Fixed at construction; both the request path and the body come from it, so they always
     * describe the same share.
     */
    val connectedShare: ConnectedShare

    constructor(accountId: AccountId, connectedShare: ConnectedShare) : super(
        "connectedShare/" + connectedShare.shareHash,
        AbstractRestFSOperation.Method.PUT,
        accountId
    ) {
        this.connectedShare = connectedShare
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Runs only after super(parcel) has consumed the base state, matching the write order in
        // writeToParcel.
        connectedShare = ConnectedShare.Companion.create(parcel)
    }

    /**
     * The cast throws ClassCastException if the response is not a Map of
     * ResponseCreateConnectedShare values.
     */
    override fun convertURLsToInternalIds(response: Any?) {
        val rd: Map<*, *>? = response as Map<*, *>?
    }

    override fun syncLocalDB(context: Context?, response: Any?, accountIndex: AbstractMap<*, *>?) {
        val rd: Map<*, *>? = response as Map<*, *>?
    }

    override fun builder(): AbstractBodyBuilder {
        // Builds the body from the current connectedShare fields; in the SharePermission the first
        // three flags copy readable, writable and deletable, and the fourth is always passed as
        // true.
        return BodyBuilder(
            CreateConnectedSharesRequestBody(
                connectedShare.ownerName,
                connectedShare.name,
                connectedShare.resourceType,
                connectedShare.hasPin,
                SharePermission(
                    connectedShare.readable,
                    connectedShare.writable,
                    connectedShare.deletable,
                    true
                ),
                connectedShare.shareExpirationMillis,
                connectedShare.shareCreationMillis
            )
        )
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType {
        // constructMapType hands Jackson the full generic type, so map values are deserialized as
        // ResponseCreateConnectedShare objects rather than plain maps.
        return typeFactory.constructMapType(
            Map::class.java, String::class.java,
            ResponseCreateConnectedShare::class.java
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // super writes first because the Parcel constructor calls super(parcel) before
        // ConnectedShare.create and expects the share data right after the base state.
        super.writeToParcel(dest, flags)
        connectedShare.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateConnectedShareOperation> =
            object : Parcelable.Creator<CreateConnectedShareOperation> {
                override fun createFromParcel(parcel: Parcel): CreateConnectedShareOperation {
                    return CreateConnectedShareOperation(parcel)
                }

                override fun newArray(size: Int): Array<CreateConnectedShareOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
