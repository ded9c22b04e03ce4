/*
 * Declares the Retrofit endpoints under restfs/guest/{ownerId}/share/{shareHash} that
 * ExternalShareNetworkRequest uses to read, create, rename and trash items in a link share. Each
 * method returns an unexecuted Call, which the caller must execute. The optional
 * X-UI-Share-Authorization header is left out when its value is null. Resource-id path segments
 * are marked encoded, so Retrofit inserts them verbatim and callers must pass them already
 * URL-encoded.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.fasterxml.jackson.databind.JsonNode
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Link share API
 */
interface ExternalShareRestInterface {

    /**
     * Creates new resource in external share folder
     */
    @Headers("Accept: application/json",
            "Accept-Charset: utf-8"
    )
    /**
     * Unlike the file endpoint, this one has no conflictResolution query; the reply holds one
     * status entry per requested resource, keyed by name.
     */
    @POST("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}/children")
    fun createContainerResources(
            @Path("ownerId") ownerId: String,
            @Path("shareHash") shareHash: String,
            @Path(value = "resourceId", encoded = true) targetResourceId: String,
            @Body resources: Array<CreateResourceBody>,
            @Header("X-UI-Share-Authorization") auth: String?
    ): Call<Map<String, ResponsePartialChildren>>

    /**
     * Creates new resource inside external share folder
     * The newly created resource is renamed if its name is already taken
     */
    @Headers("Accept: application/json",
             "Accept-Charset: utf-8")
    @POST("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}/children?conflictResolution=rename")
    fun createFileResources(
            @Path("ownerId") ownerId: String,
            @Path("shareHash") shareHash: String,
            @Path(value = "resourceId", encoded = true) folderResourceId: String,
            @Body files: Array<CreateResourceBody>,
            @Header("X-UI-Share-Authorization") auth: String?
    ): Call<Map<String, ResponsePartialChildren>>

    /**
     * Asks for several options on the resource, sorted by the listed keys, and returns the first
     * 3000 entries from offset 0 in one response.
     */
    @GET("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}?option=shares&option=thumbnails&option=metadata" +
            "&option=props&option=displayresource&sort=resourceType-a,ui:media.visual-a,name-a&option=download" +
            "&length=3000&offset=0"
    )
    @Headers("Accept: application/json",
             "Accept-Charset: utf-8")
    fun getResource(
            @Path("ownerId") ownerId: String,
            @Path("shareHash") shareHash: String,
            @Path(value = "resourceId", encoded = true) resourceId: String,
            @Header("X-UI-Share-Authorization") auth: String?
    ): Call<ResponseInfo>

    /**
     * The body is a free-form JsonNode, so the caller assembles the change document itself.
     */
    @PATCH("restfs/guest/{ownerId}/share/{shareHash}/{resourceId}")
    @Headers("Accept: application/json",
             "Accept-Charset: utf-8")
    fun renameResource(
            @Path("ownerId") ownerId: String,
            @Path("shareHash") shareHash: String,
            @Path(value = "resourceId", encoded = true) resourceId: String,
            @Body change: JsonNode,
            @Header("X-UI-Share-Authorization") auth: String?
    ): Call<Map<String, ResponsePartialChildren>>

    /**
     * The body is an array of resource id strings moved into the trashAlias folder; trashAlias is
     * the last parameter but binds to the path by name.
     */
    @POST("restfs/guest/{ownerId}/share/{shareHash}/{trashAlias}/children/move")
    @Headers("Accept: application/json",
             "Accept-Charset: utf-8")
    fun moveResourcesToTrash(
            @Path("ownerId") ownerId: String,
            @Path("shareHash") shareHash: String,
            @Body resources: Array<String>,
            @Header("X-UI-Share-Authorization") auth: String?,
            @Path(value = "trashAlias", encoded = true) trashAlias: String
    ): Call<Map<String, ResponsePartialChildren>>
}
