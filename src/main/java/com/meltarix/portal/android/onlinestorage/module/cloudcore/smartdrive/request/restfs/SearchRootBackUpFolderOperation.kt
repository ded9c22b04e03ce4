/*
 * Looks for a backup-folder container whose only parent is the root, requesting one result sorted
 * by ui:fs.creationMillis. The nested builder assembles the JSON query node by node. The response
 * is read as a list of ResponseSearch. Parcel support adds nothing beyond the superclass's own
 * state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder

class SearchRootBackUpFolderOperation : AbstractSearchOperation<List<ResponseSearch>> {
    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructCollectionLikeType(List::class.java, ResponseSearch::class.java)
    }

    override fun builder(): AbstractBodyBuilder? {
        return SearchBodyBuilder()
    }

    override fun getSubstitutedPath(): String {
        // The query string limits the result to one item, sorts by ui:fs.creationMillis with the
        // "-a" suffix, and requests props.
        return super.getSubstitutedPath() + "?length=1&sort=ui:fs.creationMillis-a&option=props"
    }

    internal class SearchBodyBuilder : AbstractBodyBuilder() {
        // Query: a backup folder container whose only parent is the root
        override fun build(): ContainerNode<*> {
            // The finished body is
            // {"and":[{"exact_match":{"ui:client":{"backupfolder":"true"},"ui:fs":{"resourceType":"container"}}},{"ref":{"ui:fs":{"resourceURI":"resourceAlias/ROOT"}},"onlyParent":"true"}]}.
            val jsonNodeFactory = JsonNodeFactory.instance
            val rootNode = ObjectNode(jsonNodeFactory)
            val andArray = ArrayNode(jsonNodeFactory)
            val exactMatchNode = ObjectNode(jsonNodeFactory)
            val exactNode = ObjectNode(jsonNodeFactory)
            val clientNode = ObjectNode(jsonNodeFactory)
            // put with a String writes the JSON string "true", not a JSON boolean. The same holds
            // for onlyParent below.
            clientNode.put("backupfolder", "true")
            exactNode.set<ContainerNode<*>>("ui:client", clientNode)
            val fsNode = ObjectNode(jsonNodeFactory)
            fsNode.put("resourceType", "container")
            exactNode.set<ContainerNode<*>>("ui:fs", fsNode)
            // Both the ui:client and ui:fs conditions sit under one exact_match object, so a
            // result must satisfy both.
            exactMatchNode.set<ContainerNode<*>>("exact_match", exactNode)
            andArray.add(exactMatchNode)
            val ancestorNode = ObjectNode(jsonNodeFactory)
            val refNode = ObjectNode(jsonNodeFactory)
            val uriNode = ObjectNode(jsonNodeFactory)
            uriNode.put("resourceURI", "resourceAlias/ROOT")
            refNode.set<ContainerNode<*>>("ui:fs", uriNode)
            ancestorNode.set<ContainerNode<*>>("ref", refNode)
            // onlyParent is a sibling of ref inside the same ancestor object, not a field inside
            // ref.
            ancestorNode.put("onlyParent", "true")
            andArray.add(ancestorNode)
            rootNode.set<ContainerNode<*>>("and", andArray)
            return rootNode
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun getExpectedResultPartsCount(): Int {
            return 0
        }

        /**
         * The builder has no state, so writing nothing and recreating it empty restores it
         * completely.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {}
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchBodyBuilder?> = object : Parcelable.Creator<SearchBodyBuilder?> {
                override fun createFromParcel(`in`: Parcel): SearchBodyBuilder? {
                    return SearchBodyBuilder()
                }

                override fun newArray(size: Int): Array<SearchBodyBuilder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A null parcel fails on the assertion before the superclass reads anything.
     */
    constructor(`in`: Parcel?) : super(`in`!!) {}
    constructor(id: AccountId?) : super(id) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRootBackUpFolderOperation?> =
            object : Parcelable.Creator<SearchRootBackUpFolderOperation?> {
                override fun createFromParcel(`in`: Parcel): SearchRootBackUpFolderOperation? {
                    return SearchRootBackUpFolderOperation(`in`)
                }

                override fun newArray(size: Int): Array<SearchRootBackUpFolderOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
