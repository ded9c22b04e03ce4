/*
 * Builds one page of the photo timeline search as a POST to "search", with a query string that
 * fixes the page length at 300 and holds the given offset, and a JSON body that
 * TimelineQueryBuilder creates on demand from the creation-time bound and TimelineSearchParams.
 * The constructor sets every field, and getSubstitutedPath, getHeaders and builder only read them,
 * so a parcelled copy sends the same request. The response is typed as ResponsePagedSearch.Result
 * and asked for with a search-result Accept header.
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

class GetPhotoTimelineOperation : AbstractRestFSOperation<Any> {

    @JvmField
    val searchQueryParamsWithOffset: String
    @JvmField
    val serverCreationTimeRangeTo: Long
    @JvmField
    val searchParams: TimelineSearchParams

    constructor(
        accountId: AccountId,
        offset: Int,
        serverCreationTimeRangeTo: Long,
        searchParams: TimelineSearchParams
    ) : super("search", AbstractRestFSOperation.Method.POST, null, accountId, "") {
        // The field list is percent-encoded, and each page holds 300 items (length=300), so offset
        // 600 appends "&offset=600", which starts the third page counting from offset 0.
        this.searchQueryParamsWithOffset = "?" +
                "option=shares" +
                "&option=thumbnails" +
                "&option=metadata" +
                "&option=parents" +
                "&option=props" +
                "&sort=ui:meta:user.created-d,creationMillis-d" +
                "&fields=ui%3Afs%2Cui%3Ashare%2Cui%3Alink" +
                "%2Cui%3Ameta%3Aexif%2Cui%3Ameta%3Adocument.latitude" +
                "%2Cui%3Ameta%3Adocument.longitude" +
                "%2Cui%3Ameta%3Adocument.height" +
                "%2Cui%3Ameta%3Adocument.width" +
                "%2Cui%3Ameta%3Aexif.10F" +
                "%2Cui%3Ameta%3Aexif.110" +
                "%2Cui%3Ameta%3Aexif.819A" +
                "%2Cui%3Ameta%3Aexif.9201" +
                "%2Cui%3Ameta%3Aexif.9202" +
                "%2Cui%3Ameta%3Aexif.829D" +
                "%2Cui%3Ameta%3Aexif.8827" +
                "%2Cui%3Ameta%3Aexif.920A" +
                "%2Cui%3Ameta%3Auser.created%2Cui%3Ameta%3Aresource" +
                ".mimetype%2Cui%3Aphotoalbum.description" +
                "&length=300" +
                "&offset=" +
                offset
        this.serverCreationTimeRangeTo = serverCreationTimeRangeTo
        this.searchParams = searchParams
    }

    /**
     * Fields are read in the order writeToParcel writes them after super's data, and the !! makes
     * a missing string or params object fail here with NullPointerException.
     */
    constructor(parcel: Parcel) : super(parcel) {
        searchQueryParamsWithOffset = parcel.readString()!!
        serverCreationTimeRangeTo = parcel.readLong()
        searchParams = parcel.readParcelable<TimelineSearchParams>(TimelineSearchParams::class.java.classLoader)!!
    }


    /**
     * The body is not stored, so build computes it again on each call from the trash alias and
     * this operation's fields, which are the values that get parcelled.
     */
    override fun builder(): AbstractBodyBuilder = object : NonParcelableBodyBuilder() {
        override fun build(): ContainerNode<*> = TimelineQueryBuilder.buildTimelineQuery(
            SmartDriveCommunicator.aliases.trash,
            serverCreationTimeRangeTo,
            searchParams
        )
    }

    override fun convertURLsToInternalIds(resultObject: Any) {
        // The cast is the whole body, and it throws ClassCastException for any other result type.
        resultObject as ResponsePagedSearch.Result
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        resultObject: Any,
        attachmentOperations: AbstractMap<*, *>?
    ) {
        // This is the same type check as in convertURLsToInternalIds, and the body itself throws
        // no LocalDataSyncFailedException.
        resultObject as ResponsePagedSearch.Result
    }

    override fun getHeaders(context: Context?): Map<String, String> =
        LinkedHashMap<String, String>(super.getHeaders(context)).apply {
            put("Accept", "application/vnd.ui.restfs.searchresult-v2+json")
        }

    override fun getResponseType(factory: TypeFactory): JavaType =
        factory.constructType(ResponsePagedSearch.Result::class.java)

    override fun getSubstitutedPath(): String {
        // The query string already starts with "?", so it is joined straight onto the base path.
        return super.getSubstitutedPath() + searchQueryParamsWithOffset
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // super's data must go first because the parcel constructor calls super(parcel) before it
        // reads these three fields.
        super.writeToParcel(parcel, flags)

        parcel.writeString(searchQueryParamsWithOffset)
        parcel.writeLong(serverCreationTimeRangeTo)
        parcel.writeParcelable(searchParams, flags)
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field it needs to
     * rebuild this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<GetPhotoTimelineOperation> {
        override fun createFromParcel(parcel: Parcel): GetPhotoTimelineOperation {
            return GetPhotoTimelineOperation(parcel)
        }

        override fun newArray(size: Int): Array<GetPhotoTimelineOperation?> {
            return arrayOfNulls(size)
        }
    }
}
