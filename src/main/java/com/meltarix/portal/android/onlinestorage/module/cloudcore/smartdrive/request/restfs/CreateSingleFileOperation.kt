/*
 * Creates a single file under a parent resource by POSTing one entry to its children endpoint. The
 * entry can carry device and creation-time properties and a share request. The constructor builds
 * that entry into the private resourceBuilder, which builder() returns. The response is handled in
 * onCleanUp rather than syncLocalDB: the first entry decides whether uploadResource is set or
 * whether isConflicted or isFailed becomes true.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Build
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody
import java.util.AbstractMap
import java.util.Collections
import timber.log.Timber

class CreateSingleFileOperation : AbstractChildrenOperation<ResponsePartialChildren> {

    private val resourceBuilder by lazy { ResourceParameterBuilder() }

    /**
     * onCleanUp sets this on a 409, and isFailed on any other non-success status. Both stay false,
     * and uploadResource stays null, when the result is null or empty.
     */
    var isConflicted = false
    var isFailed = false

    var uploadResource: UploadResource? = null

    override fun builder() = resourceBuilder

    override fun getResponseType(typeFactory: TypeFactory): JavaType {
        return typeFactory.constructMapType(
            MutableMap::class.java,
            String::class.java,
            ResponsePartialChildren::class.java
        )
    }

    constructor(
        resourceId: String,
        fileName: String,
        modifiedMillis: Long,
        deviceFolder: String?,
        isFlagged: Boolean,
        isChunked: Boolean,
        isAutomaticOperation: Boolean,
        id: AccountId,
        creationMillis: Long?,
        body: CreateSharesRequestBody?
    ) : super(
        "__RESID__/children",
        Method.POST,
        null,
        id,
        resourceId
    ) {
        // A blank name such as "  " fails with IllegalArgumentException before anything is built.
        require(!fileName.isBlank()) { "Empty file name" }
        this.isAutomaticOperation = isAutomaticOperation
        val uploadType = if (isChunked) {
            UploadType.CHUNKED
        } else {
            UploadType.SIMPLE
        }

        // Properties stay null unless a device folder or a positive creation time is given. With
        // both, one object holds "ui:client" and "ui:win32".
        var propertiesNode: ObjectNode? = null
        if (deviceFolder != null) {
            val clientNode = ObjectNode(JsonNodeFactory.instance)
            // The device name joins maker and model with a hyphen, e.g. maker X and model Y give
            // "X-Y".
            clientNode.put("deviceName", Build.MANUFACTURER + "-" + Build.MODEL)
            clientNode.put("deviceFolder", deviceFolder)
            propertiesNode = ObjectNode(JsonNodeFactory.instance)
            propertiesNode.set<ObjectNode?>("ui:client", clientNode)
        }

        // A zero or negative creation time is left out, the same as null.
        if (creationMillis != null && creationMillis > 0) {
            val win32Node = ObjectNode(JsonNodeFactory.instance)
            win32Node.put("creationMillis", creationMillis)
            if (propertiesNode == null) {
                propertiesNode = ObjectNode(JsonNodeFactory.instance)
            }
            propertiesNode.set<ObjectNode?>("ui:win32", win32Node)
        }

        // The optional share request is sent as part of this file entry, and onCleanUp later reads
        // the anonymous share URI from the response.
        val resource = ResourceParameter(
            name = fileName,
            resourceType = ResourceType.FILE,
            properties = propertiesNode,
            uploadType = uploadType,
            shareRequest = body
        )

        Collections.addAll(resourceBuilder.resources, resource)
    }

    override fun syncLocalDB(
        context: Context,
        result: Map<String, ResponsePartialChildren>?,
        localStorageIdToCommand: AbstractMap<*, *>?
    ) {
        // Nothing to do here.
    }

    override fun onCleanUp(context: Context?) {
        result?.let { result ->
            result.entries?.let { entries ->
                if (entries.isNotEmpty()) {
                    // Only the first response entry is read, since the builder holds one resource.
                    // Its key is passed into UploadResource along with the converted location
                    // header, the upload URI and the converted anonymous share URI, if any.
                    val fileResponse = entries.first().value
                    when (fileResponse.statusCode) {
                        200, 201 -> {
                            uploadResource = UploadResource(
                                convertToResourceId(fileResponse.headers?.location),
                                fileResponse.entity?.uploadURI ?: "",
                                entries.first().key,
                                fileResponse.getAnonymousShareUri()?.let {
                                    convertToResourceId(
                                        it
                                    )
                                }
                            )
                        }
                        409 -> {
                            Timber.w("status: is conflicted:%s", fileResponse)
                            isConflicted = true
                        }
                        else -> {
                            Timber.w("status: is not created:%s", fileResponse)
                            isFailed = true
                        }
                    }
                }
            }
        }
    }

    override fun assertMultipartResponseIsCorrect(result: Any?) {
        // Checked in onCleanup
    }
}
