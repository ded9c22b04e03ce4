/*
 * Describes a REST call whose path, HTTP method and account are all chosen by the caller, sent
 * with an empty body. getResponseType returns null, so this class declares no Jackson response
 * type. Parcelling adds nothing of its own: there is no writeToParcel override, and the Parcel
 * constructor only restores base-class state, which keeps both sides in step.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.share

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

import java.util.AbstractMap

class DeleteConnectedSharesOperation : AbstractRestFSOperation<Any> {

    /**
     * Nothing here checks or fixes the path or method, so the caller alone decides the endpoint
     * and the verb.
     */
    constructor(path: String, method: AbstractRestFSOperation.Method, accountId: AccountId) : super(path, method, accountId)

    constructor(parcel: Parcel) : super(parcel)

    override fun convertURLsToInternalIds(response: Any?) {
        val list: List<Void>? = response as List<Void>?
    }

    override fun syncLocalDB(context: Context?, response: Any?, accountIndex: AbstractMap<*, *>?) {
        val list: List<Void>? = response as List<Void>?
    }

    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType? {
        return null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteConnectedSharesOperation> =
            object : Parcelable.Creator<DeleteConnectedSharesOperation> {
                // Delegates to the Parcel constructor, which reads only what the base class wrote.
                override fun createFromParcel(parcel: Parcel): DeleteConnectedSharesOperation {
                    return DeleteConnectedSharesOperation(parcel)
                }

                override fun newArray(size: Int): Array<DeleteConnectedSharesOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
