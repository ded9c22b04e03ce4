/*
 * Describes creating a photo album as a virtual container, with the album name and creation mode
 * kept on the operation and turned into a JSON request body by a nested builder. The body is a
 * one-element array holding an object with resourceType "virtualcontainer", the album name as
 * path, and properties under "ui:client" and "ui:photoalbum". The operation is only built from a
 * Parcel: the parent constructor reads its own fields, then CREATOR fills albumName and albumType
 * from the next two strings, matching the order writeToParcel uses. The response is typed as a map
 * of ResponsePartialChildren, and syncLocalDB does nothing with it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.AlbumType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder

import java.util.AbstractMap

class CreateAlbumOperation(parcel: Parcel) :
    AbstractChildrenOperation<ResponsePartialChildren>(parcel) {

    /**
     * Both fields must be assigned before builder() or writeToParcel runs, or Kotlin throws
     * UninitializedPropertyAccessException; CREATOR assigns them right after construction.
     */
    lateinit var albumName: String
    lateinit var albumType: AlbumType

    override fun builder(): AbstractBodyBuilder {
        // A new builder is made on each call from the current field values, so a changed name or
        // type shows up in the next body.
        return AlbumsCreationBodyBuilder(albumName, albumType)
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory
            .constructMapType(
                MutableMap::class.java,
                String::class.java,
                ResponsePartialChildren::class.java
            )
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        o: Map<String, ResponsePartialChildren>?,
        map: AbstractMap<*, *>?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(albumName)
        // The type is stored by its string value and restored through AlbumType.fromValue.
        dest.writeString(albumType.value)
    }

    class AlbumsCreationBodyBuilder(
        @JvmField val albumName: String,
        @JvmField val albumType: AlbumType
    ) : AbstractBodyBuilder() {

        /**
         * For name "Trip" the body is
         * [{"resourceType":"virtualcontainer","path":"Trip","properties":{"ui:client":{"folderType":"photoalbum"},"ui:photoalbum":{"description":"Album","creationMode":<type
         * value>}}}].
         */
        override fun build(): ContainerNode<*> {
            val nodeFactory = JsonNodeFactory.instance
            val jsonResourceArray = ArrayNode(nodeFactory)
            jsonResourceArray.add(buildResource())

            return jsonResourceArray
        }

        private fun buildResource(): ObjectNode {
            val nodeFactory = JsonNodeFactory.instance
            val jsonResource = ObjectNode(nodeFactory)
            jsonResource.put("resourceType", "virtualcontainer")
            jsonResource.put("path", albumName)
            jsonResource.set<ObjectNode>("properties", buildResourceProperties())
            return jsonResource
        }

        private fun buildResourceProperties(): ObjectNode {
            val nodeFactory = JsonNodeFactory.instance
            val properties = ObjectNode(nodeFactory)
            properties.set<ObjectNode>("ui:client", buildUiClientNode())
            properties.set<ObjectNode>("ui:photoalbum", buildUiPhotoalbumNode())

            return properties
        }

        private fun buildUiClientNode(): ObjectNode {
            val nodeFactory = JsonNodeFactory.instance
            val uiClientNode = ObjectNode(nodeFactory)
            uiClientNode.put("folderType", "photoalbum")
            return uiClientNode
        }

        private fun buildUiPhotoalbumNode(): ObjectNode {
            val nodeFactory = JsonNodeFactory.instance
            val uiPhotoalbumNode = ObjectNode(nodeFactory)
            uiPhotoalbumNode.put("description", "Album")
            uiPhotoalbumNode.put("creationMode", albumType.value)
            return uiPhotoalbumNode
        }

        override fun getExpectedResultPartsCount(): Int {
            // Has no result
            return 0
        }

        /**
         * Equality ignores albumName and albumType, so any two instances of this exact class
         * compare equal; hashCode matches by hashing only the class.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            return if (o == null || javaClass != o.javaClass) false else true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        /**
         * Writes only the two strings, name then type value, in the order the nested CREATOR reads
         * them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(albumName)
            dest.writeString(albumType.value)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AlbumsCreationBodyBuilder> = object : Parcelable.Creator<AlbumsCreationBodyBuilder> {

                override fun createFromParcel(parcel: Parcel): AlbumsCreationBodyBuilder? {
                    // Both reads assert non-null, so a parcel missing either string throws
                    // NullPointerException.
                    val name = parcel.readString()!!
                    val type = AlbumType.fromValue(parcel.readString()!!)
                    return AlbumsCreationBodyBuilder(name, type)
                }

                override fun newArray(size: Int): Array<AlbumsCreationBodyBuilder?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CreateAlbumOperation> = object : Parcelable.Creator<CreateAlbumOperation> {
            override fun createFromParcel(parcel: Parcel): CreateAlbumOperation? {
                // The parent fields must be consumed first so that the next two reads land on the
                // name and type strings.
                val operation = CreateAlbumOperation(parcel)
                operation.albumName = parcel.readString()!!
                operation.albumType = AlbumType.fromValue(parcel.readString()!!)
                return operation
            }

            override fun newArray(size: Int): Array<CreateAlbumOperation?> {
                return arrayOfNulls(size)
            }
        }

    }

}
