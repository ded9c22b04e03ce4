/*
 * Fetches one album and its children with a GET and stores them in the local content provider. The
 * constructor fixes the paging and option parameters. convertURLsToInternalIds rewrites the
 * resource URIs of the album and, recursively, of every child through convertToResourceId.
 * syncLocalDB then turns the album, its children and their metadata into one batch of content
 * provider operations, linking each child to the album in the container table. It runs the batch
 * with AbstractRestFSOperation.execute.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import java.util.AbstractMap
import timber.log.Timber

/**
 * Class for getting contents of an album
 */
open class GetAlbumContentsOperation : AbstractResourceOperation<ResponseInfo> {

    @JvmField
    val resourceInsertHelper = ResourceInsertHelper

    constructor(source: Parcel) : super(source)

    /**
     * The path is the "__RESID__" placeholder, and the album resource is passed to the superclass.
     * The options ask for offset 0 and length 5000, so at most the first 5000 entries are
     * requested, together with thumbnails, metadata, shares and props.
     */
    constructor(accountId: AccountId, resource: String) : super("__RESID__", Method.GET, null,
            accountId, resource) {
        options.add("offset=0")
        options.add("length=5000")
        options.add("option=thumbnails")
        options.add("option=metadata")
        options.add("option=shares")
        options.add("option=props")
    }

    /**
     * Requires info.meta to be non-null; the !! throws NullPointerException otherwise. The meta
     * object is converted through orm, tagged with a resource_id column holding the resource URI,
     * and inserted at the meta upsert URI. When orm yields no values, the failure is logged and
     * null is returned.
     */
    fun buildInsertMetaOperation(info: ResponseInfo): ContentProviderOperationWrapper? {
        val meta = info.meta!!
        val metaValues = orm.toContentValues(meta)
        if (metaValues != null) {
            metaValues.put("resource_id", info.info.resourceUri)
            return ContentProviderOperationWrapper("INSERT meta for "
                    + info.info.resourceUri,
                    ContentProviderOperation
                            .newInsert(Contract.getResourceMetaUpsertUri(accountId))
                            .withValues(metaValues)
                            .build())
        } else {
            Timber.e("Could not create meta values for " + info.info.resourceUri)
            return null
        }
    }

    final override fun builder(): AbstractBodyBuilder = EmptyBodyBuilder()

    /**
     * Walks depth-first through the album and its children, rewriting each resourceUri in place. A
     * null info is skipped.
     */
    final override fun convertURLsToInternalIds(info: ResponseInfo?) {
        if (info != null) {
            val resUri = info.info.resourceUri
            info.info.resourceUri = convertToResourceId(resUri)
            if (info.hasChildren()) {
                for (child in info.info.children) {
                    convertURLsToInternalIds(child)
                }
            }
        }
    }

    /**
     * Nothing is written when the response, its info or its resourceUri is null, or when the album
     * has no children. In that last case even the album row is not stored. The batch order is the
     * album, then the album's meta, then for each child its resource, its meta and its link row.
     */
    @Throws(LocalDataSyncFailedException::class)
    final override fun syncLocalDB(context: Context,
                                   response: ResponseInfo?,
                                   resourceIdToInternalIdMap: AbstractMap<*, *>?) {
        val info: ResponseInfo? = response
        if (info != null && info.info != null && info.info.resourceUri != null) {
            val albumResourceId: String = info.info.resourceUri!!
            val childInfos = info.info.children
            if (childInfos.isNotEmpty()) {

                val operations = ArrayList<ContentProviderOperationWrapper?>()
                // insert the album itself
                operations.add(resourceInsertHelper.buildInsertResourceOperation(orm, accountId, info, true))
                if (info.meta != null) {
                    operations.add(buildInsertMetaOperation(info))
                }

                for (child in childInfos) {
                    operations.add(resourceInsertHelper.buildInsertResourceOperation(orm, accountId, child))
                    if (child.meta != null) {
                        operations.add(buildInsertMetaOperation(child))
                    }
                    // link the child to the album
                    val childResourceUri: String = child.info.resourceUri!!
                    // The link row goes through the container URI's "upsert" path, with the album
                    // as parent_id and the child as child_id.
                    operations.add(ContentProviderOperationWrapper(
                            "INSERT CHILD $childResourceUri into album: $albumResourceId",
                            ContentProviderOperation
                                    .newInsert(Contract.getBaseResourceContainerUri(accountId)
                                            .buildUpon()
                                            .appendEncodedPath("upsert")
                                            .build())
                                    .withValue("parent_id", albumResourceId)
                                    .withValue("child_id", childResourceUri)
                                    .build()))

                }
                // All rows collected for the album and its children are handed over in a single
                // execute call.
                val contentResolver = context.contentResolver
                AbstractRestFSOperation.execute(contentResolver, operations)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetAlbumContentsOperation> = object : Parcelable.Creator<GetAlbumContentsOperation> {
            override fun createFromParcel(source: Parcel): GetAlbumContentsOperation {
                return GetAlbumContentsOperation(source)
            }

            override fun newArray(size: Int): Array<GetAlbumContentsOperation?> {
                return arrayOfNulls(size)
            }
        }
    }

}
