/*
 * Lists a remote resource with a GET request and mirrors the answer into the app's content
 * provider. The constructor sets the query options. onPrepare may fill oldETag from the database
 * before the request runs. parseResponse records metaETag. syncLocalDB then builds one batch of
 * operations (the resource, its parent link, exif, metadata, shares, an ETag update and, unless
 * this is a GetResourceOperation, a diff of stored children against the listed ones), grants URI
 * permissions, executes the batch and updates synced status. metaETag, externalFolder and
 * eTagResolution are parceled after the superclass state, in that order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UriPermissionsGranter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.io.File
import java.util.AbstractMap
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList

import okhttp3.Response

import timber.log.Timber

/**
 * Behaviour splits on whether this instance is a GetResourceOperation: that case skips the root
 * mount filtering, the child diff, the synced-status updates and rollbackSync.
 */
@Suppress("MagicNumber")
open class ListOperation : AbstractResourceOperation<Any> {

    /**
     * Set by parseResponse, or "" when the response carries none. It is written as the row's
     * metaETag, compared during synced-status updates and parceled.
     */
    var metaETag: String? = null
    /**
     * Parceled as its absolute path and rebuilt as a File on restore.
     */
    val externalFolder: File
    /**
     * Controls whether onPrepare falls back to the stored headerETag. It is parceled by ordinal,
     * so reordering the enum constants breaks restoring parcels written earlier.
     */
    val eTagResolution: ETagResolution
    /**
     * Builds the insert for the listed resource and for every child that the diff inserts.
     */
    val resourceInsertHelper = ResourceInsertHelper

    /**
     * Passes a fixed path template and GET to the superclass, then appends the query options;
     * syncShare and syncMeta later test options for exact strings.
     */
    constructor(
        resourceId: String,
        resourceURL: String?,
        eTagResolution: ETagResolution,
        accountId: AccountId?,
        externalFolder: File,
        isAutomaticOperation: Boolean
    ) : super("__RESID__", AbstractRestFSOperation.Method.GET, resourceURL, accountId, resourceId) {

        // Requests a window starting at offset 0 with length 5000.
        options.add("offset=0")
        options.add("length=5000")
        // syncShare looks for this exact string; without it, a missing share no longer deletes the
        // stored share row.
        options.add("option=shares")
        options.add("option=thumbnails")
        // syncMeta looks for this exact string; without it, missing metadata no longer deletes the
        // stored meta row.
        options.add("option=metadata")
        // Kept percent-encoded and added exactly as written.
        options.add("fields=ui%3Afs%2Cui%3Ashare%2Cui%3Alink%2Cui%3Ameta%3Aexif%2Cui%3Ameta%3Adocument.latitude%2Cui%3Ameta%3Adocument.longitude%2Cui%3Ameta%3Adocument.height%2Cui%3Ameta%3Adocument.width%2Cui%3Ameta%3Aexif.10F%2Cui%3Ameta%3Aexif.110%2Cui%3Ameta%3Aexif.819A%2Cui%3Ameta%3Aexif.9201%2Cui%3Ameta%3Aexif.9202%2Cui%3Ameta%3Aexif.829D%2Cui%3Ameta%3Aexif.8827%2Cui%3Ameta%3Aexif.920A%2Cui%3Ameta%3Auser.created%2Cui%3Ameta%3Aresource.mimetype%2Cui%3Aphotoalbum.description%2cui%3Ageo%2Cui%3Amalware%2Cui%3Aclient")
        options.add("option=props")
        this.externalFolder = externalFolder
        this.eTagResolution = eTagResolution
        this.isAutomaticOperation = isAutomaticOperation
    }

    /**
     * Convenience form: database ETag fallback and a non-automatic operation.
     */
    constructor(
        resourceId: String,
        resourceURL: String?,
        accountId: AccountId?,
        externalFolder: File
    ) : this(
        resourceId,
        resourceURL,
        ETagResolution.ETAG_FROM_DB_AS_FALLBACK,
        accountId,
        externalFolder,
        false
    )

    /**
     * Reads fields in the same order writeToParcel writes them after the superclass. A null path
     * string makes the !! throw.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.metaETag = parcel.readString()
        this.externalFolder = File(parcel.readString()!!)
        this.eTagResolution = ETagResolution.values()[parcel.readInt()]
    }

    /**
     * Runs only when resolution is ETAG_FROM_DB_AS_FALLBACK and oldETag is empty. It reads
     * headerETag from the row whose resourceURI equals resourceId. Example: oldETag "" and a
     * stored headerETag "abc" give oldETag "abc"; no row or no such column gives null.
     */
    final override fun onPrepare(context: Context) {
        if (ETagResolution.ETAG_FROM_DB_AS_FALLBACK == this.eTagResolution && StringUtils.isEmpty(this.oldETag)) {
            // Base URIs must be initialised before getBaseResourceUri is used.
            Contract.initBaseUris(context)
            val uri = Contract.getBaseResourceUri(this.accountId)
            var cursor: Cursor? = null
            var etag: String? = null
            try {
                // Permission is granted before the query touches the URI.
                UriPermissionsGranter.grantPermission(context, uri)
                cursor = context.contentResolver.query(uri, arrayOf("headerETag"), "resourceURI = ?", arrayOf(this.resourceId), null)
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 for a missing column; takeIf turns that into null
                    // so no read happens.
                    val idx = cursor.getColumnIndex("headerETag").takeIf { index -> index != -1 }
                    if (idx != null) {
                        etag = cursor.getString(idx)
                    }
                }
            } finally {
                // Runs even when the query throws, so the cursor is not leaked.
                Io.closeQuietly(cursor)
            }

            // Assigned even when nothing was found, replacing an empty value with null.
            this.oldETag = etag
        }
    }

    /**
     * A GET listing sends no body.
     */
    final override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    /**
     * Casts the superclass result; a non-null value of another type throws. metaETag becomes ""
     * when either the response or its metaETag is null.
     */
    final override fun parseResponse(response: Response?): Any? {
        val responseInfo = super.parseResponse(response) as ResponseInfo?
        metaETag = responseInfo?.info?.metaETag ?: ""
        return responseInfo
    }

    // Replaces the resource URLs of the response, its children and parents with internal resource ids.
    fun convertURLsToInternalIds(responseInfo: ResponseInfo?) {
        // A null response leaves nothing to convert.
        if (responseInfo == null) {
            return
        }

        // Converts this node's URI first, then recurses into children and parents, so every
        // nesting level is converted in place.
        responseInfo.info.resourceUri = convertToResourceId(responseInfo.info.resourceUri)
        if (responseInfo.hasChildren()) {
            for (child in responseInfo.info.children) {
                this.convertURLsToInternalIds(child)
            }
        }
        if (responseInfo.hasParent()) {
            for (parent in responseInfo.info.parents) {
                this.convertURLsToInternalIds(parent)
            }
        }
    }

    /**
     * Bridges the untyped override to the typed overload; any non-ResponseInfo argument fails the
     * cast.
     */
    final override fun convertURLsToInternalIds(response: Any?) {
        convertURLsToInternalIds(response as ResponseInfo?)
    }

    /**
     * Resets synced status from the stored contents using the metaETag captured by parseResponse;
     * GetResourceOperation instances do nothing here.
     */
    final override fun rollbackSync(context: Context) {
        if (this !is GetResourceOperation) {
            val contentResolver = context.contentResolver
            ResourceHelper.updateSyncedStatusByContents(
                contentResolver,
                resourceId,
                metaETag,
                accountId
            )
        }
    }

    /**
     * All database changes are queued in dbOperations and applied in one execute call.
     * Synced-status updates for the current resource and its children run afterwards, as separate
     * calls.
     */
    final override fun syncLocalDB(context: Context, response: Any?, notifiedFiles: AbstractMap<*, *>?) {
        val responseInfo = response as ResponseInfo?
        if (responseInfo == null) {
            Timber.w("ListOperation has received empty response")
            return
        }

        // A null resourceId becomes "", which is then used in every URI and link built below.
        val currentResourceId = if (this.resourceId != null) this.resourceId!! else ""
        val resolver = context.contentResolver
        val dbOperations = LinkedList<ContentProviderOperationWrapper>()
        val isDownloadOperation = this is GetResourceOperation
        // The mount alias is filtered only when listing the root, and never for downloads.
        val shouldRemoveMountInRoot = !isDownloadOperation && ContainerHelper.isRoot(responseInfo.info.resourceUri)

        // The mount alias is not listed as a child of the root
        if (shouldRemoveMountInRoot) {
            // Removal edits the response's own child list, so the later inserts, the diff and the
            // index lookups never see the alias.
            val iterator = (responseInfo.info.children as MutableList<ResponseInfo>).iterator()
            while (iterator.hasNext()) {
                val child = iterator.next()
                val resourcePath = child.info.resourceUri
                if (resourcePath != null && resourcePath == SmartDriveCommunicator.aliases.mount) {
                    iterator.remove()
                }
            }
        }

        // The trailing true marks the listed resource itself, as opposed to children (false). A
        // null result queues nothing.
        resourceInsertHelper.buildInsertResourceOperation(orm, accountId, responseInfo, true)?.let(dbOperations::add)

        // Only the first parent is used; when there is none, no parent row or links are queued.
        val parentResourceId = responseInfo.info?.parents?.getOrNull(0)?.info?.resourceUri
        val accountId = this.accountId
        if (parentResourceId != null) {
            // Ensures a container row exists for the parent before the links below refer to it.
            dbOperations.add(ContentProviderOperationWrapper(
                "INSERT parent resource $parentResourceId",
                ContentProviderOperation.newInsert(Contract.getBaseResourceUri(accountId)
                    .buildUpon()
                    .appendEncodedPath("insert")
                    .build())
                    .withValue("resourceURI", parentResourceId)
                    .withValue("resourceType", ResourceType.CONTAINER.value)
                    .build()
            ))
            // Links the requested id under the parent. The next line links the id from the
            // response. When the two are equal, the second upsert targets the same pair.
            dbOperations.add(this.buildUpsertContainerOperation(parentResourceId, currentResourceId))
            dbOperations.add(this.buildUpsertContainerOperation(parentResourceId, responseInfo.info.resourceUri))
        }

        // Exif, metadata and share rows for the listed resource come before the ETag update and
        // before any child operations.
        dbOperations.addAll(buildUpsertExifData(responseInfo))
        dbOperations.addAll(this.syncMeta(responseInfo))

        dbOperations.addAll(this.syncShare(responseInfo))

        // Queued after the resource insert, so the row being updated already exists when the batch
        // runs.
        dbOperations.add(ContentProviderOperationWrapper("UPDATE $currentResourceId metaETag:$metaETag",
                ContentProviderOperation.newUpdate(
                    Contract.getBaseResourceUri(accountId)
                        .buildUpon()
                        .appendEncodedPath(currentResourceId).build())
                    .withValue("metaETag", metaETag)
                    .withValue("headerETag", headerETag)
                    .build(),
                0,
                1
        ))

        // Child diffing writes nothing directly; it only fills childOperations, which are appended
        // after the operations for the listed resource.
        if (!isDownloadOperation) {
            val childOperations = ArrayList<ContentProviderOperationWrapper>()
            // Local object whose two functions append to childOperations; index must be a position
            // in responseInfo.info.children.
            val callback = object {
                // Queues a full child insert: the resource row, exif, a link under
                // currentResourceId, metadata if present, and shares.
                fun onItemInserted(index: Int) {
                    val child = responseInfo.info.children[index]
                    val accountId = this@ListOperation.accountId
                    resourceInsertHelper.buildInsertResourceOperation(orm, accountId, child, false)?.let(childOperations::add)
                    childOperations.addAll(buildUpsertExifData(child))
                    childOperations.add(buildUpsertContainerOperation(currentResourceId, child.info.resourceUri))
                    if (child.meta != null) {
                        // The !! makes a null result from buildInsertMetadataOperation throw here.
                        childOperations.add(buildInsertMetadataOperation(child)!!)
                    }
                    childOperations.addAll(this@ListOperation.syncShare(child))
                }

                // Deletes container links by child_id alone, so the child is unlinked from every
                // parent. A null key queues nothing.
                fun onItemRemoved(resKey: String?) {
                    if (resKey != null) {
                        childOperations.add(ContentProviderOperationWrapper("DELETE item with resourceId $resKey",
                            ContentProviderOperation.newDelete(Contract.getBaseResourceContainerUri(accountId))
                                .withSelection("child_id = ?", arrayOf(resKey))
                                .build(), 0, Int.MAX_VALUE
                        ))
                    }
                }
            }

            // Children currently stored in the DB for this container, keyed by resource id
            val dbItems = LinkedHashMap<String?, ListOperationDiffTool.ItemInfo>()
            // Query of the children currently stored under currentResourceId.
            val containerUri = Contract.getURI(accountId)
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(currentResourceId).build()
            var containerCursor: Cursor? = null
            try {
                // Rows arrive containers-first by type, then by name; the LinkedHashMap keeps that
                // order for the leftover deletions. A repeated resKey keeps the later row.
                containerCursor = resolver.query(containerUri,
                    arrayOf("resourceURI", "metaETag", "contentETag", "resourceType", "malware",
                        "thumbnailURI", "expirationMillis", "resource_share_id"), null, null,
                    "resourceType ASC, UPPER(name) COLLATE LOCALIZED ASC")
                if (containerCursor != null) {
                    while (containerCursor.moveToNext()) {
                        val cursorInfo = ListOperationDiffTool.ItemInfo(BetterCursor(containerCursor))
                        dbItems[cursorInfo.resKey] = cursorInfo
                    }
                }
            } finally {
                Io.closeQuietly(containerCursor)
            }

            // Built in the same order as responseInfo.info.children, so index below addresses the
            // matching child.
            val resItems = ArrayList<ListOperationDiffTool.ItemInfo>()
            if (responseInfo.hasChildren()) {
                for (child in responseInfo.info.children) {
                    resItems.add(ListOperationDiffTool.ItemInfo(child))
                }
            }

            // Compare every child of the response with its stored entry; stored entries left over are removed
            val resIterator = resItems.iterator()
            // Position in both resItems and the response's child list.
            var index = 0
            while (resIterator.hasNext()) {
                val resItem = resIterator.next()
                val resKey = resItem.resKey
                // Removing the match leaves dbItems holding only stored children absent from the
                // response. Example: stored {a,b,c} and response {b,d} compare b, insert d, and
                // delete a and c.
                val dbItem = dbItems.remove(resKey)
                if (dbItem != null) {
                    // With both ETags equal, only a changed thumbnail URL triggers a metadata
                    // resync; any ETag difference unlinks and reinserts the child.
                    if (StringUtils.areEqual(dbItem.contentEtag, resItem.contentEtag) &&
                        StringUtils.areEqual(dbItem.metaEtag, resItem.metaEtag)) {
                        if (!StringUtils.areEqual(dbItem.resourceMetaThumbnailUrl, resItem.resourceMetaThumbnailUrl)) {
                            childOperations.addAll(syncMeta(responseInfo.info.children[index]))
                        }
                    } else {
                        callback.onItemRemoved(resKey)
                        callback.onItemInserted(index)
                    }
                    // Share state is compared independently of the ETag result.
                    if (dbItem.isShared != resItem.isShared || dbItem.shareExpiration != resItem.shareExpiration) {
                        childOperations.addAll(syncShare(responseInfo.info.children[index]))
                    }
                    // A changed malware value also unlinks and reinserts the child, even if that
                    // was already queued above.
                    if (!StringUtils.areEqual(dbItem.malwareFormatted, resItem.malwareFormatted)) {
                        callback.onItemRemoved(resKey)
                        callback.onItemInserted(index)
                    }
                } else {
                    callback.onItemInserted(index)
                }
                // Drains resItems as it walks; index keeps counting positions.
                resIterator.remove()
                index++
            }
            // Stored children not present in the response are unlinked.
            for (remainingItem in dbItems.values) {
                callback.onItemRemoved(remainingItem.resKey)
            }

            dbOperations.addAll(childOperations)
        }

        // Collects the target URI of every queued operation so permissions are granted before the
        // batch runs.
        val accessGrants = dbOperations.mapTo(ArrayList(dbOperations.size)) {
            it.operation.uri
        }
        UriPermissionsGranter.grantPermissions(context, accessGrants)

        AbstractRestFSOperation.execute(resolver, dbOperations)

        if (!isDownloadOperation) {
            // Permission on this URI is granted before the synced-status calls below.
            val allResourcesUri = Contract.getURI(accountId)
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath("resource")
                .appendEncodedPath("ALL").build()
            UriPermissionsGranter.grantPermission(context, allResourcesUri)
            ResourceHelper.updateSyncedStatusByEtag(resolver, currentResourceId, metaETag, accountId)
            //check children
            if (responseInfo.hasChildren()) {
                // Maps each non-container child id to its metaETag from the response; containers
                // are handled in the loop further down.
                val resourceInfoById = HashMap<String?, String?>(responseInfo.info.children.size)
                for (childInfo in responseInfo.info.children) {
                    if (!childInfo.info.isContainer) {
                        resourceInfoById[childInfo.info.resourceUri] = childInfo.info.metaETag
                    }
                }
                // The callback runs per stored row and returns true for every row.
                ResourceHelper.queryResourcesSafe(resolver, resourceInfoById.keys, accountId) { cursor ->
                    val syncIdx = cursor.getColumnIndex("synced_etag").takeIf { index -> index != -1 }
                    val eTagSynced = if (syncIdx != null) {
                        cursor.getString(syncIdx)
                    } else {
                        null
                    }
                    val metaIdx = cursor.getColumnIndex("metaETag").takeIf { index -> index != -1 }
                    val eTagMeta = metaIdx?.let { idx -> cursor.getString(idx) }
                    val resKeyIdx = cursor.getColumnIndex("resourceURI").takeIf { index -> index != -1 }
                    val resKey = resKeyIdx?.let { idx -> cursor.getString(idx) }
                    val newValue = resourceInfoById[resKey]
                    // Clears synced status only when the row has a synced_etag and its stored
                    // metaETag differs from the response. Example: stored "m1" with a synced_etag,
                    // response "m2", gives a cleared status.
                    if (eTagSynced != null && eTagMeta != null && eTagMeta != newValue) {
                        ResourceHelper.updateResourceSyncedStatus(resolver, resKey, null, accountId)
                    }
                    true
                }

                // Each container child gets its own URI permission and an ETag-based synced-status
                // update.
                for (childInfo in responseInfo.info.children) {
                    if (childInfo.info.isContainer) {
                        val childResourceUri = Contract.getBaseResourceUri(accountId)
                            .buildUpon()
                            .appendEncodedPath(childInfo.info.resourceUri).build()
                        UriPermissionsGranter.grantPermission(context, childResourceUri)
                        ResourceHelper.updateSyncedStatusByEtag(resolver, childInfo.info.resourceUri, childInfo.info.metaETag, accountId)
                    }
                }
            }
        }
    }

    /**
     * Three cases. With no meta, a metadata request and a non-container, the stored meta row is
     * deleted. With no meta otherwise, the list is empty. With meta present, one insert is queued.
     */
    fun syncMeta(responseInfo: ResponseInfo): ArrayList<ContentProviderOperationWrapper> {
        val list = ArrayList<ContentProviderOperationWrapper>()
        val metaInfo = responseInfo.meta

        if (metaInfo == null) {
            if (this.options.contains("option=metadata") && !responseInfo.info.isContainer) {
                Timber.v("Metadata requested but none recieved. Will delete local entry in DB")

                list.add(ContentProviderOperationWrapper("DELETE META: ${responseInfo.info.resourceUri}",
                    ContentProviderOperation.newDelete(Contract.getURI(this.accountId)
                        .buildUpon().appendEncodedPath("resource/meta")
                        .build())
                        .withSelection("resource_id = ?", arrayOf(responseInfo.info.resourceUri))
                        .build(), 0, Int.MAX_VALUE
                ))
            }

            return list
        }

        // The !! throws if no content values could be built from the metadata.
        list.add(buildInsertMetadataOperation(responseInfo)!!)
        return list
    }

    /**
     * The caller must ensure meta is non-null, since meta!! and orm!! throw otherwise. The result
     * is null when orm yields no values; resource_id is added to tie the row to the resource.
     */
    fun buildInsertMetadataOperation(responseInfo: ResponseInfo): ContentProviderOperationWrapper? {
        val values = orm!!.toContentValues(responseInfo.meta!!)
        if (values != null) {
            values.put("resource_id", responseInfo.info.resourceUri)
            return ContentProviderOperationWrapper("INSERT meta for ${responseInfo.info.resourceUri}",
                ContentProviderOperation.newInsert(Contract.getResourceMetaUpsertUri(this.accountId))
                    .withValues(values)
                    .build()
            )
        }
        Timber.v("Could not create values for $responseInfo")
        return null
    }

    /**
     * The "upsert" path segment selects the link endpoint; parent_id and child_id form the link.
     */
    fun buildUpsertContainerOperation(parentResourceId: String, childResourceId: String?): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper("INSERT CHILD $childResourceId into parent: $parentResourceId",
            ContentProviderOperation.newInsert(
                Contract.getBaseResourceContainerUri(this.accountId)
                    .buildUpon()
                    .appendEncodedPath("upsert")
                    .build())
                .withValue("parent_id", parentResourceId)
                .withValue("child_id", childResourceId)
                .build()
        )
    }

    /**
     * Combines the exif map with only height, width, latitude and longitude from documentedData;
     * other keys are ignored. If neither map is present, the list is empty.
     */
    fun buildUpsertExifData(responseInfo: ResponseInfo): ArrayList<ContentProviderOperationWrapper> {
        val upsertOperations = ArrayList<ContentProviderOperationWrapper>()
        val exifData = responseInfo.exifData

        if (exifData != null) {
            val resourceId = responseInfo.info.resourceUri
            upsertOperations.addAll(buildUpsertExifOperation(resourceId, exifData))
        }

        val documentedData = responseInfo.documentedData
        if (documentedData != null) {
            val requiredMap = HashMap<String, String>()
            if (documentedData.containsKey("height")) {
                // The !! throws when the key is present but mapped to null; the same holds for the
                // three keys below.
                requiredMap["height"] = documentedData["height"]!!
            }
            if (documentedData.containsKey("width")) {
                requiredMap["width"] = documentedData["width"]!!
            }
            if (documentedData.containsKey("latitude")) {
                requiredMap["latitude"] = documentedData["latitude"]!!
            }
            if (documentedData.containsKey("longitude")) {
                requiredMap["longitude"] = documentedData["longitude"]!!
            }

            val resourceId = responseInfo.info.resourceUri
            upsertOperations.addAll(buildUpsertExifOperation(resourceId, requiredMap))
        }
        return upsertOperations
    }

    /**
     * Queues one upsert per map entry, with the map key stored as exif_tag_hex; an empty map
     * yields an empty list.
     */
    fun buildUpsertExifOperation(resourceId: String?, exifData: Map<String, String>): ArrayList<ContentProviderOperationWrapper> {
        val upsertOperations = ArrayList<ContentProviderOperationWrapper>(exifData.size)
        for ((key, value1) in exifData) {
            upsertOperations.add(ContentProviderOperationWrapper("INSERT EXIF for $resourceId->$value1",
                ContentProviderOperation.newInsert(
                    Contract.getURI(this.accountId).buildUpon()
                        .appendEncodedPath("resource/exif")
                        .build()
                        .buildUpon()
                        .appendEncodedPath("upsert")
                        .build())
                    .withValue("resource_id", resourceId)
                    .withValue("exif_tag_hex", key)
                    .withValue("exif_value", value1)
                    .build())
            )
        }

        return upsertOperations
    }

    /**
     * Three cases. With no share and the shares option set, stored share rows are deleted. With a
     * non-empty share list, only the first entry is inserted. With an empty list, nothing is
     * queued.
     */
    fun syncShare(responseInfo: ResponseInfo): ArrayList<ContentProviderOperationWrapper> {
        val shareList = ArrayList<ContentProviderOperationWrapper>()
        val share = responseInfo.share
        val accountId = this.accountId

        if (share == null) {
            if (this.options.contains("option=shares")) {
                shareList.add(ContentProviderOperationWrapper("DELETE SHARE: ${responseInfo.info.resourceUri}",
                    ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId))
                        .withSelection("resource_id = ?", arrayOf(responseInfo.info.resourceUri))
                        .build(), 0, Int.MAX_VALUE
                ))
            }
            return shareList
        }

        val list = ArrayList<ContentProviderOperationWrapper>()
        if (share.share != null && !share.share.isEmpty()) {
            val shareObject = share.share[0]
            val resourceId = responseInfo.info.resourceUri
            // Each !! here throws if the permission data, its flags or hasPin are missing.
            val writeEnabled = shareObject.resourcePermission?.writable!!
            val notificationsEnabled = shareObject.resourcePermission!!.notificationsEnabled!!
            val hasPin = shareObject.hasPin!!
            val expirationMillis = shareObject.expirationMillis
            // accountId!! throws when no account is set.
            list.add(
                SharesHelper.buildInsertShareOperation(accountId!!, resourceId,
                    ShareData(null, writeEnabled, notificationsEnabled, hasPin, expirationMillis)
                )
            )
        }
        shareList.addAll(list)

        return shareList
    }

    /**
     * The write order must mirror the parcel constructor's reads.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(this.metaETag)
        dest.writeString(this.externalFolder.absolutePath)
        // Stored by ordinal, so the enum order must stay stable across parcel round-trips.
        dest.writeInt(this.eTagResolution.ordinal)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListOperation> = object : Parcelable.Creator<ListOperation> {
            override fun createFromParcel(parcel: Parcel): ListOperation {
                return ListOperation(parcel)
            }

            override fun newArray(size: Int): Array<ListOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
