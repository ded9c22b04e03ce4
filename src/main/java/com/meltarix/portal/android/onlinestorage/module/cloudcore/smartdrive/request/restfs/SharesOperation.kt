/*
 * Fetches the account's shares with a GET on "share" with an empty body, and mirrors the result
 * into the local database. The response is read as an array of ResponseShareDetail.
 * convertURLsToInternalIds rewrites the share URIs, the resource URIs and the nested resource
 * infos in place through convertToResourceId. syncLocalDB then builds a single ordered operation
 * list and hands it to one execute call. That list first deletes all stored shares, then adds for
 * each share its resource, its first parent container with a parent/child link, thumbnail meta for
 * files, and the share row.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import java.util.AbstractMap
import java.util.LinkedList

class SharesOperation : AbstractRestFSOperation<Any> {
    private val resourceInsertHelper = ResourceInsertHelper

    internal constructor(accountId: AccountId) : super("share", Method.GET, null, accountId, "")

    internal constructor(parcel: Parcel) : super(parcel)

    override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    /**
     * Walks the info tree depth-first, converting the resourceUri of the node itself and then of
     * every child and every parent, so ids at any nesting depth are rewritten in place.
     */
    private fun convertResourceUriToResourceIdInResourceInfo(info: ResponseResourceInfo) {
        info.resourceUri = convertToResourceId(info.resourceUri)
        info.children.forEach { responseResourceInfoOrEmpty ->
            responseResourceInfoOrEmpty.info.let { resourceInfo ->
                convertResourceUriToResourceIdInResourceInfo(resourceInfo)
            }
        }
        info.parents.forEach { responseResourceInfoOrEmpty: ResponseInfo ->
            responseResourceInfoOrEmpty.info.let { resourceInfo ->
                convertResourceUriToResourceIdInResourceInfo(resourceInfo)
            }
        }
    }

    override fun convertURLsToInternalIds(result: Any?) {
        // A null result has nothing to convert; otherwise the cast relies on the array type
        // declared in getResponseType.
        if (result == null) return

        @Suppress("UNCHECKED_CAST")
        val typedResult = result as Array<ResponseShareDetail>

        typedResult.forEach { shareDetail ->
            shareDetail.shareURI = convertToResourceId(shareDetail.shareURI)
            shareDetail.resourceURI = convertToResourceId(shareDetail.resourceURI)
            // When responseInfo or its info is null, only the share's two top-level URIs are
            // converted.
            shareDetail.responseInfo?.info?.let { resourceInfo ->
                convertResourceUriToResourceIdInResourceInfo(resourceInfo)
            }
        }
    }

    override fun getResponseType(typeFactory: TypeFactory): JavaType = typeFactory.constructArrayType(ResponseShareDetail::class.java)

    /**
     * The fixed query string is appended to the base path; "%3A" is a URL-encoded colon, so the
     * server receives fields=ui:client.
     */
    override fun getSubstitutedPath(): String {
        return "${super.getSubstitutedPath()}?option=thumbnails&option=props&fields=ui%3Aclient"
    }

    @Suppress("UNCHECKED_CAST")
    override fun syncLocalDB(context: Context, result: Any?, requestIdsForResult: AbstractMap<*, *>?) {
        val shares = result as Array<ResponseShareDetail>?
        val ops = LinkedList<ContentProviderOperationWrapper>()
        // With a null result ops stays empty and execute still runs, so the stored shares are left
        // untouched.
        if (shares != null) {

            // delete all shares
            ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId)).build()
                .also { operation ->
                    val wrapper = ContentProviderOperationWrapper("DELETE ALL SHARES ", operation, 0, Int.MAX_VALUE)

                    // This delete is placed first in ops, so the inserts that follow rebuild the
                    // share table from nothing instead of adding to stale rows.
                    ops.add(wrapper)
                }

            for (share in shares) {
                // The !! throws if any share lacks responseInfo, which ends the sync before
                // execute, so no part of ops is applied; a null from buildInsertResourceOperation
                // simply adds nothing.
                var responseInfo = share.responseInfo!!
                resourceInsertHelper.buildInsertResourceOperation(orm, accountId, responseInfo)?.let(ops::add)

                // if the item (share.responseInfo) has parents create the containers.
                responseInfo = share.responseInfo!!
                // Only the first parent (index 0) is stored as a container and linked to the
                // shared resource.
                if (responseInfo.hasParent()) {
                    val newInsert =
                        ContentProviderOperation.newInsert(Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath("insert").build())

                    responseInfo = share.responseInfo!!
                    val resourceUri = responseInfo.info.parents[0].info.resourceUri
                    newInsert.withValue("resourceURI", resourceUri)

                    // A root id or the trash alias is stored as ALIASCONTAINER; every other parent
                    // is stored as CONTAINER.
                    if (ContainerHelper.isRoot(resourceUri) || resourceUri != null && resourceUri == SmartDriveCommunicator.aliases.trash) {
                        newInsert.withValue("resourceType", ResourceType.ALIASCONTAINER.value)
                    } else {
                        newInsert.withValue("resourceType", ResourceType.CONTAINER.value)
                    }

                    ContentProviderOperationWrapper("INSERT parent resource $resourceUri", newInsert.build())
                        .also(ops::add)

                    val resourceChild = share.resourceURI

                    // Upserts the parent_id/child_id row that links the parent container to the
                    // shared resource.
                    share.responseInfo!!.info.parents[0].info.resourceUri.let { resourceUri ->
                        ContentProviderOperation
                            .newInsert(Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath("upsert").build())
                            .withValue("parent_id", resourceUri)
                            .withValue("child_id", resourceChild)
                            .build()
                            .also { operation ->
                                var log = "INSERT CHILD "
                                log += share.resourceURI
                                log += " into parent: "
                                log += resourceUri

                                ops.add(ContentProviderOperationWrapper(log, operation))
                            }
                    }
                }

                // The raw type is mapped through ResourceType.getEnum, and only FILE resources get
                // a meta row.
                share.responseInfo!!.info.resourceType
                    .let { resourceType ->
                        ResourceType.getEnum(resourceType)
                    }
                    .also { type ->
                        // set meta.
                        if (ResourceType.FILE == type) {
                            val meta = share.responseInfo!!.meta
                            // Meta is written only when a non-empty thumbnailURI exists; the row
                            // is keyed by the share's resourceURI.
                            if (meta != null && !StringUtils.isEmpty(meta.thumbnailURI)) {
                                val values = ContentValues()
                                values.put("thumbnailURI", meta.thumbnailURI)
                                values.put("resource_id", share.resourceURI)

                                ContentProviderOperation
                                    .newInsert(Contract.getResourceMetaUpsertUri(accountId))
                                    .withValues(values)
                                    .build()
                                    .also { operation ->
                                        ops.add(ContentProviderOperationWrapper("INSERT meta for ${share.resourceURI}", operation))
                                    }
                            }
                        }
                    }

                // insert resourceid to shareuri relation in shares table.
                share.resourceURI.also { resourceId ->
                    val operation = SharesHelper
                        .buildInsertShareOperation(accountId, resourceId, share)
                    // The share row comes last for each share, after its resource and container
                    // rows are queued.
                    ops.add(operation)
                }
            }
        }
        val contentResolver: ContentResolver = context.contentResolver
        // All queued operations run together, in the order they were added.
        execute(contentResolver, ops)
    }

    internal companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharesOperation> {
            override fun createFromParcel(parcelIn: Parcel) = SharesOperation(parcelIn)
            override fun newArray(size: Int) = arrayOfNulls<SharesOperation>(size)
        }
    }
}
