/*
 * Sends a POST to "search/facets" asking for a facet over the createdate field under
 * "ui:meta:user", limited by a timeline query that takes a path built from the trash alias, and
 * reads the reply as ResponseDailyAggregation. The time bound and search filters come either from
 * the public constructor or from a parcel. writeToParcel writes them after the superclass state,
 * in the order the parcel constructor reads them back. Nothing is stored locally or rewritten once
 * the response arrives.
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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NonParcelableBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetOperations

import java.util.AbstractMap

/**
 * Fires query to get the timeline items
 *
 * @param id the id of the account of which the timeline should be fetched
 * @param serverCreationTimeRangeTo the latest date of the range which should be shown
 * @param searchParams the search params to filter
 */
open class GetDailyAggregationPhotoTimelineOperation : AbstractRestFSOperation<ResponseDailyAggregation> {

    /**
     * Upper end of the server creation time range, passed unchanged to TimelineQueryBuilder on
     * every build() call.
     */
    private val serverCreationTimeRangeTo: Long
    private val searchParams: TimelineSearchParams

    constructor(
        id: AccountId,
        serverCreationTimeRangeTo: Long,
        searchParams: TimelineSearchParams
    ) : super("search/facets", AbstractRestFSOperation.Method.POST, null, id, "") {
        this.serverCreationTimeRangeTo = serverCreationTimeRangeTo
        this.searchParams = searchParams
    }

    override fun getResponseType(factory: TypeFactory): JavaType =
        factory.constructType(ResponseDailyAggregation::class.java)

    /**
     * The body is built from the current fields each time build() is called, so an operation
     * restored from a parcel produces its body from the restored values.
     */
    override fun builder(): AbstractBodyBuilder = object : NonParcelableBodyBuilder() {

        // The facet map asks for a single facet, createdate under "ui:meta:user", with a null
        // first argument and an empty operations array. The query is the only part that depends on
        // instance state.
        override fun build(): ContainerNode<*> =
            FacetBody(
                query = TimelineQueryBuilder.buildTimelineQuery(
                    parentPath = "../" + SmartDriveCommunicator.aliases.trash,
                    serverCreationTimeRangeTo = serverCreationTimeRangeTo,
                    searchParams = searchParams
                ),
                facets = mapOf(
                    "ui:meta:user" to
                        mapOf("createdate" to FacetOperations(null, emptyArray()))
                )
            )
                .let { BodyBuilder(requestBody = it) }
                .build()
    }

    /**
     * The aggregation is only handed back to the caller, so there are no local rows to update and
     * no URLs to map.
     */
    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, response: ResponseDailyAggregation, convertResult: AbstractMap<*, *>?) {
        // nothing to store in db
    }

    override fun convertURLsToInternalIds(response: ResponseDailyAggregation?) {
        // nothing to convert
    }

    constructor(parcel: Parcel) : super(parcel) {
        serverCreationTimeRangeTo = parcel.readLong()
        // Must read the long before the parcelable to mirror writeToParcel. The `!!` throws a
        // NullPointerException if the parcel held a null here.
        searchParams = parcel.readParcelable(TimelineSearchParams::class.java.classLoader)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Superclass state goes first because the parcel constructor calls super(parcel) before it
        // reads this class's fields.
        super.writeToParcel(parcel, flags)
        parcel.writeLong(serverCreationTimeRangeTo)
        parcel.writeParcelable(searchParams, flags)
    }

    companion object CREATOR : Parcelable.Creator<GetDailyAggregationPhotoTimelineOperation> {
        override fun createFromParcel(parcel: Parcel): GetDailyAggregationPhotoTimelineOperation {
            return GetDailyAggregationPhotoTimelineOperation(parcel)
        }

        override fun newArray(size: Int): Array<GetDailyAggregationPhotoTimelineOperation?> {
            return arrayOfNulls(size)
        }
    }
}
