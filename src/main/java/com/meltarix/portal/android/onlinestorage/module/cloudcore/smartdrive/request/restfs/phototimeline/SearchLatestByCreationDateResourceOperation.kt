/*
 * Asks for the single newest resource under an optional path through a POST to "search", using a
 * query string with length=1 at offset 0 sorted by creationMillis-d and the shared timeline body
 * from TimelineQueryBuilder. The body gets no creation-time bound and default
 * TimelineSearchParams, so its filters are the builder's fixed elements plus whatever those
 * defaults select. The constant query string is the only state this class adds, and it is
 * parcelled so the operation can be rebuilt.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePagedSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NonParcelableBodyBuilder
import java.util.AbstractMap

class SearchLatestByCreationDateResourceOperation : AbstractRestFSOperation<Any> {

    @JvmField
    val searchQueryParams: String

    /**
     * path is handed to super unchanged and may be null.
     */
    constructor(accountId: AccountId, path: String?) : super(
        "search", AbstractRestFSOperation.Method.POST, path, accountId, ""
    ) {
        this.searchQueryParams = "?" +
                "option=shares" +
                "&option=thumbnails" +
                "&option=metadata" +
                "&option=parents" +
                "&option=props" +
                "&sort=creationMillis-d" +
                "&fields=ui%3Afs%2Cui%3Ashare%2Cui%3Alink" +
                "%2Cui%3Ameta%3Auser.created%2Cui%3Ameta%3Aresource" +
                ".mimetype" +
                "&length=1" +
                "&offset=" +
                0
    }

    constructor(parcel: Parcel) : super(parcel) {
        // This must be read after super(parcel) to match the order in writeToParcel.
        searchQueryParams = parcel.readString()!!
    }

    override fun builder(): AbstractBodyBuilder = object : NonParcelableBodyBuilder() {
        // Because serverCreationTimeRangeTo is null, the builder adds no creationMillis bound, and
        // the range element holds only the width minimum.
        override fun build(): ContainerNode<*> = TimelineQueryBuilder.buildTimelineQuery(
            SmartDriveCommunicator.aliases.trash,
            serverCreationTimeRangeTo = null,
            searchParams = TimelineSearchParams()
        )
    }

    override fun convertURLsToInternalIds(resultObject: Any) {
        // This is only a cast, and it throws ClassCastException for any other result type.
        resultObject as ResponsePagedSearch.Result
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        resultObject: Any,
        attachmentOperations: AbstractMap<*, *>?
    ) {
        resultObject as ResponsePagedSearch.Result
    }

    override fun getHeaders(context: Context?): Map<String, String> =
        LinkedHashMap<String, String>(super.getHeaders(context)).apply {
            // Accept is set on a copy of the base headers, replacing any Accept that super
            // supplied.
            put("Accept", "application/vnd.ui.restfs.searchresult-v2+json")
        }

    override fun getResponseType(factory: TypeFactory): JavaType =
        factory.constructType(ResponsePagedSearch.Result::class.java)

    override fun getSubstitutedPath(): String {
        // The constant query string is appended to the base path.
        return super.getSubstitutedPath() + searchQueryParams
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        // It is written after super's data, in the position where the parcel constructor reads it.
        parcel.writeString(searchQueryParams)
    }

    companion object CREATOR : Parcelable.Creator<SearchLatestByCreationDateResourceOperation> {
        override fun createFromParcel(parcel: Parcel): SearchLatestByCreationDateResourceOperation {
            return SearchLatestByCreationDateResourceOperation(parcel)
        }

        override fun newArray(size: Int): Array<SearchLatestByCreationDateResourceOperation?> {
            return arrayOfNulls(size)
        }
    }
}
