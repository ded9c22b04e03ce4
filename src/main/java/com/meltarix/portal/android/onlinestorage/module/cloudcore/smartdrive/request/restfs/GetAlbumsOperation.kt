/*
 * Finds every photo album with a POST to "search" and stores the results locally.
 * AlbumsSearchBodyBuilder supplies an exact_match query for virtual containers whose folderType is
 * photoalbum. getHeaders asks for the virtual-container media type, and getSubstitutedPath adds
 * options, a sort and a window of 500. The response is parsed as a list of ResponseInfo.
 * convertURLsToInternalIds converts the URIs of each album and of its parents. syncLocalDB then
 * builds one batch that inserts each album and its meta, creates the album's first parent folder
 * and links the album under it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import java.util.AbstractMap
import java.util.LinkedHashMap
import timber.log.Timber

/**
 * Fetch the list of album (virtual container of type photoalbum).
 */
open class GetAlbumsOperation : AbstractRestFSOperation<Any> {

    @JvmField
    val resourceInsertHelper = ResourceInsertHelper

    constructor(source: Parcel) : super(source)

    /**
     * The raw body passed here is empty; the request body comes from AlbumsSearchBodyBuilder.
     */
    constructor(accountId: AccountId) : super("search",
            Method.POST, null, accountId, "")

    final override fun builder(): AbstractBodyBuilder {
        return AlbumsSearchBodyBuilder()
    }

    /**
     * Each album and each of its parents is converted. That way the parent ids that syncLocalDB
     * later reads from parents have gone through the same conversion as the album ids.
     */
    final override fun convertURLsToInternalIds(response: Any?) {
        val infos: List<ResponseInfo>? = response as List<ResponseInfo>?
        // The albums and their parents are stored under their resource ids.
        infos?.flatMap { listOf(it) + it.info.parents }?.forEach { it.info.resourceUri = convertToResourceId(it.info.resourceUri) }
    }

    /**
     * Copies the superclass headers into an insertion-ordered map and then sets Accept. Any Accept
     * value coming from the superclass is replaced.
     */
    final override fun getHeaders(context: Context?): Map<String, String> {
        val headers = LinkedHashMap<String, String>(super.getHeaders(context))
        headers["Accept"] = "application/vnd.ui.restfs.virtualcontainer+json"
        return headers
    }

    /**
     * The body is parsed as List<ResponseInfo>. A null factory makes the !! throw
     * NullPointerException.
     */
    final override fun getResponseType(factory: TypeFactory?): JavaType {
        return factory!!.constructCollectionLikeType(List::class.java, ResponseInfo::class.java)
    }

    /**
     * Asks for thumbnails, metadata, shares, props, parents and displayresources. Results are
     * sorted on ui:fs.creationMillis and limited to 500 from offset 0, so only that first window
     * is requested.
     */
    final override fun getSubstitutedPath(): String {
        return (super.getSubstitutedPath()
                + "?option=thumbnails"
                + "&option=metadata"
                + "&option=shares"
                + "&option=props"
                + "&option=parents"
                + "&option=displayresources"
                + "&sort=ui:fs.creationMillis-d"
                + "&length=500"
                + "&offset=0")
    }

    /**
     * A null or empty list writes nothing. For each album the batch receives its resource insert,
     * its meta insert, and then, when it has a parent, a parent folder insert and a link row.
     * Everything runs in one execute call at the end.
     */
    @Throws(LocalDataSyncFailedException::class)
    final override fun syncLocalDB(context: Context,
                                   response: Any?,
                                   resourceIdToInternalIdMap: AbstractMap<*, *>?) {

        val infos: List<ResponseInfo>? = response as List<ResponseInfo>?

        if (infos != null && !infos.isEmpty()) {
            val operations = ArrayList<ContentProviderOperationWrapper?>()
            for (info in infos) {
                // build some resource insert operations
                operations.add(resourceInsertHelper.buildInsertResourceOperation(orm, accountId, info))
                val meta = info.meta
                if (meta != null) {
                    val metaValues = orm.toContentValues(meta)
                    if (metaValues != null) {
                        metaValues.put("resource_id", info.info.resourceUri)
                        operations.add(ContentProviderOperationWrapper("INSERT meta for " + info.info.resourceUri,
                                ContentProviderOperation.newInsert(
                                        Contract.getResourceMetaUpsertUri(accountId)).withValues(metaValues).build()))
                    } else {
                        Timber.e("Could not create meta values for " + info.info.resourceUri)
                        return
                    }
                }

                // build operations to create the parent folder of the album and link the album to it
                val parentResourceId: String? = info.info?.parents?.getOrNull(0)?.info?.resourceUri
                if (parentResourceId != null) {
                    // The parent row carries only resourceURI and resourceType and is sent to the
                    // resource URI's "insert" path. System folders get ALIASCONTAINER and every
                    // other parent gets CONTAINER.
                    operations.add(ContentProviderOperationWrapper(
                            "INSERT parent resource $parentResourceId",
                            ContentProviderOperation.newInsert(Contract.getBaseResourceUri(accountId)
                                    .buildUpon()
                                    .appendEncodedPath("insert")
                                    .build())
                                    .withValue("resourceURI", parentResourceId)
                                    .withValue("resourceType",
                                            if (Contract.SystemFolder.isSystemFolder(parentResourceId))
                                                ResourceType.ALIASCONTAINER.value else ResourceType.CONTAINER.value
                                    )
                                    .build()))

                    // The album must have a resourceUri; the !! throws NullPointerException
                    // otherwise.
                    val childResourceId: String = info.info.resourceUri!!
                    operations.add(ContentProviderOperationWrapper(
                            "INSERT CHILD $childResourceId into parent: $parentResourceId",
                            ContentProviderOperation
                                    .newInsert(Contract.getBaseResourceContainerUri(accountId)
                                            .buildUpon()
                                            .appendEncodedPath("upsert")
                                            .build())
                                    .withValue("parent_id", parentResourceId)
                                    .withValue("child_id", childResourceId)
                                    .build()))
                }
            }
            val contentResolver = context.contentResolver
            AbstractRestFSOperation.execute(contentResolver, operations)
        }
    }

    /**
     * Builds an exact match query for virtual containers with folder type `photoalbum`.
     */
    class AlbumsSearchBodyBuilder : AbstractBodyBuilder() {

        override fun getExpectedResultPartsCount(): Int = 0

        override fun build(): ContainerNode<*>? {
            val queryRoot = JsonNodeFactory.instance.objectNode()
            val exactMatch = JsonNodeFactory.instance.objectNode()
            queryRoot.set<JsonNode>(KEY_SEARCH_QUERY, exactMatch)

            val UI_CLIENT = JsonNodeFactory.instance.objectNode()
            UI_CLIENT.put("folderType", "photoalbum")
            exactMatch.set<JsonNode>("ui:client", UI_CLIENT)

            val UI_FS = JsonNodeFactory.instance.objectNode()
            UI_FS.put("resourceType", "virtualcontainer")
            exactMatch.set<JsonNode>("ui:fs", UI_FS)
            return queryRoot
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Any two instances of exactly this class are equal. hashCode returns the class hash,
         * which matches equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return AlbumsSearchBodyBuilder::class.java == other?.javaClass
        }

        override fun hashCode(): Int {
            return AlbumsSearchBodyBuilder::class.java.hashCode()
        }

        /**
         * There are no fields to write, and the companion CREATOR returns a fresh builder when
         * reading from a parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Nothing to save
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AlbumsSearchBodyBuilder> = object : Parcelable.Creator<AlbumsSearchBodyBuilder> {
                override fun createFromParcel(source: Parcel): AlbumsSearchBodyBuilder {
                    return AlbumsSearchBodyBuilder()
                }

                override fun newArray(size: Int): Array<AlbumsSearchBodyBuilder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAlbumsOperation> = object : Parcelable.Creator<GetAlbumsOperation> {
            override fun createFromParcel(source: Parcel): GetAlbumsOperation {
                return GetAlbumsOperation(source)
            }

            override fun newArray(size: Int): Array<GetAlbumsOperation?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The top-level key that AlbumsSearchBodyBuilder uses for its query.
         */
        private const val KEY_SEARCH_QUERY = "exact_match"
    }
}
