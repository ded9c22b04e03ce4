/*
 * Creates a new container under a given path optimistically and reconciles the local database once
 * the server answers. The constructor queues one container ResourceParameter in the parent's
 * resourceParameterBuilder. For Regular it has no properties, and for Moments it has a ui:client
 * partyModeFolder flag. Sync notifications go to the container URI for that path. When the
 * response map arrives, syncLocalDB checks its size against the optimistic results and queues
 * deletion of each temporary entry. It inserts the created resource and its parent-child link when
 * the server returned 200 or 201, then runs every queued operation in one execute call.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import java.net.HttpURLConnection
import java.util.AbstractMap

import timber.log.Timber

class CreateContainerOperation : AbstractOptimisticOperation<ResponsePartialInfoCompact> {

    /**
     * Defaults give a regular, non-automatic container; the path is appended to the container URI
     * as already encoded, and that URI is the one told about sync changes.
     */
    constructor(
        resourcePath: String,
        containerName: String,
        accountId: AccountId,
        type: ContainerType = ContainerType.Regular,
        isAutomaticOperation: Boolean = false
    ) : super(accountId, resourcePath) {
        this.isAutomaticOperation = isAutomaticOperation
        setNotificationOnSyncUris(Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath(resourcePath).build())

        when(type) {
            ContainerType.Regular -> {
                // A regular container carries a null properties object; the other arguments match
                // the Moments case.
                resourceParameterBuilder.resources.add(
                    ResourceParameter(
                        containerName,
                        ResourceType.CONTAINER,
                        null,
                        UploadType.SIMPLE,
                        null,
                        0L
                    )
                )
            }
            ContainerType.Moments -> {
                val nodeFactory = JsonNodeFactory.instance

                // Builds the properties object {"ui:client":{"partyModeFolder":true}} that is sent
                // with the container.
                val movementProperties = ObjectNode(nodeFactory)
                movementProperties.put("partyModeFolder", true)

                val uiClient = ObjectNode(nodeFactory)
                uiClient.set<ObjectNode>("ui:client", movementProperties)

                resourceParameterBuilder.resources.add(
                    ResourceParameter(
                        containerName,
                        ResourceType.CONTAINER,
                        uiClient,
                        UploadType.SIMPLE,
                        null,
                        0
                    )
                )
            }
        }
    }

    constructor(parcel: Parcel) : super(parcel)

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory
            .constructMapType(
                MutableMap::class.java,
                String::class.java,
                ResponsePartialInfoCompact::class.java
            )
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, o: Map<String, ResponsePartialInfoCompact>?, map: AbstractMap<*, *>?) {
        val localDBOperations = ArrayList<ContentProviderOperationWrapper>()

        val contentResolver = context.contentResolver

        //check result size
        val optimisticSyncResults = optimisticSyncResults
        // Each optimistic resource produced two results, so the count must be twice the response
        // count: 2 responses need 4 results. A null response map counts as 0 responses, and no
        // check runs when there are no optimistic results.
        if (optimisticSyncResults != null && optimisticSyncResults.size != (o?.size ?: 0) * 2) {
            throw LocalDataSyncFailedException("received result size does not match number of resources which were synced optimistically")
        }

        //every resource synced optimistically has two results, the first of them holds the temp entry
        var expectedOptimisticSyncResultPositon = 0
        for (resourceName in optimisticResourceNames) {
            // A name missing from the response gives a null result and a null status, which leads
            // only to the warning branch below.
            val result = o?.get(resourceName)

            val resourceURI = result?.headers?.location

            if (optimisticSyncResults != null) {
                // The k-th name reads slot 2k (0, 2, 4, ...), the first of its pair, which holds
                // the temporary entry; the index advances even when that slot is null.
                val optimisticResults = optimisticSyncResults[expectedOptimisticSyncResultPositon++ * 2]
                if (optimisticResults != null) {
                    // The temp deletion is queued whatever status follows, and ahead of any insert
                    // for the same name.
                    optimisticResults.uri?.let { resourceTempUri ->

                        localDBOperations.add(buildDeleteTempResourceOperation(resourceTempUri))
                    }
                }
            }

            val statusCode = result?.statusCode

            //insert resource
            if (statusCode == HttpURLConnection.HTTP_CREATED || statusCode == HttpURLConnection.HTTP_OK) {
                // The resource row goes to the resourceTemp path under the account's resource URI,
                // with the Location header as resourceURI; the next row links the parent
                // resourceId to that same URI as child_id.
                localDBOperations.add(
                    ContentProviderOperationWrapper(
                        "INSERT resource $resourceURI (a resource on server)",
                        ContentProviderOperation
                            .newInsert(
                                Contract
                                    .getBaseResourceUri(accountId)
                                    .buildUpon()
                                    .appendEncodedPath("resourceTemp")
                                    .build()
                            )
                            .withValue("resourceURI", resourceURI)
                            .withValue("resourceType", ResourceType.CONTAINER.value)
                            .withValue("name", resourceName)
                            .build()
                    )
                )

                // insert child
                localDBOperations.add(
                    ContentProviderOperationWrapper(
                        "INSERT final child $resourceId -> $resourceURI",
                        ContentProviderOperation
                            .newInsert(Contract.getBaseResourceContainerUri(accountId))
                            .withValue("parent_id", resourceId)
                            .withValue("child_id", resourceURI)
                            .build()
                    )
                )

            } else {
                // Nothing is inserted for this name; only the temp deletion queued above applies
                // to it.
                Timber.w("status is not created. Temp entry purged:%s", result)
            }

        }

        // All queued deletes and inserts are handed over together once the loop has covered every
        // optimistic name.
        execute(contentResolver, localDBOperations)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateContainerOperation> {
            override fun createFromParcel(parcel: Parcel): CreateContainerOperation {
                return CreateContainerOperation(parcel)
            }

            override fun newArray(size: Int): Array<CreateContainerOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
