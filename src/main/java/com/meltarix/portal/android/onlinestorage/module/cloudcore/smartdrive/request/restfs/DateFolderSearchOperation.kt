/*
 * Builds a search request that looks for containers sitting directly under one parent resource and
 * whose names start with a given date string. The operation holds the parent URI and date prefix
 * and hands them to SearchBodyBuilder, which turns them into a JSON "and" of three conditions.
 * getSubstitutedPath adds fixed query parameters to the base path. getResponseType tells Jackson
 * to read the reply as a List of ResponseSearch. Both values also go through a Parcel, so the read
 * order in the Parcel constructor must match writeToParcel.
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

/**
 * Searches for containers directly below [parentResourceUri] whose name starts with [folderDate].
 * Request body:
 * {"and": [{"exact_match": {"ui:fs": {"resourceType": "container"}}}, {"prefix_match": {"ui:fs": {"name": "FOLDER_DATE"}}},
 * {"ancestor": {"ref": {"ui:fs": {"resourceURI": "PARENT_RESOURCE_URI"}}, "onlyParent": "true"}}]}
 *
 * In case of success the response is a list of [ResponseSearch].
 */
@Suppress("ParcelCreator")
class DateFolderSearchOperation : AbstractSearchOperation<List<ResponseSearch>> {

    /**
     * Resource URI of the container whose direct children are searched; it ends up as the
     * "ancestor" reference in the body.
     */
    @JvmField
    val parentResourceUri: String

    /**
     * Name prefix to match; it may be null, and a null value is carried through the Parcel and
     * into the body unchanged.
     */
    @JvmField
    val folderDate: String?

    constructor(
            id: AccountId,
            parentResourceUri: String,
            folderDate: String?) : super(id) {
        // Both fields are only set here and in the Parcel constructor, so they stay fixed once the
        // operation exists.
        this.parentResourceUri = parentResourceUri
        this.folderDate = folderDate
    }

    /**
     * The base class reads its own state first, then this class reads its two fields in the same
     * order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // A null string read back for the URI becomes "", so the non-null field is never null
        // after unparceling.
        parentResourceUri = parcel.readString() ?: ""
        folderDate = parcel.readString()
    }

    /**
     * The super call must come first and the field order must stay URI then date, or the Parcel
     * constructor reads the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(parentResourceUri)
        dest.writeString(folderDate)
    }

    /**
     * Keeps its own copy of the two search values so build() can produce the JSON body without
     * going back to the operation.
     */
    class SearchBodyBuilder(
            @JvmField val parentResourceUri: String,
            @JvmField val folderDate: String?) : AbstractBodyBuilder() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchBodyBuilder> =
                    object : Parcelable.Creator<SearchBodyBuilder> {
                        override fun createFromParcel(source: Parcel): SearchBodyBuilder {
                            return SearchBodyBuilder(
                                    "",
                                    "")
                        }

                        override fun newArray(size: Int): Array<SearchBodyBuilder?> {
                            return arrayOfNulls(size)
                        }
                    }
        }

        /**
         * Each condition is an object nested as condition name, then "ui:fs", then the field to
         * test; the three are collected in an array and wrapped under "and".
         */
        override fun build(): ContainerNode<*> {

            val factory = JsonNodeFactory.instance
            val rootNode = ArrayNode(factory)

            val exactMatchNode = ObjectNode(factory)
            val exactMatchChildNode = ObjectNode(factory)
            val exactMatchUiFs = ObjectNode(factory)
            // First condition: the resourceType must exactly equal "container", so plain files
            // never match.
            exactMatchUiFs.put("resourceType", "container")
            exactMatchChildNode.set<ObjectNode>("ui:fs", exactMatchUiFs)
            exactMatchNode.set<ObjectNode>("exact_match", exactMatchChildNode)
            rootNode.add(exactMatchNode)

            val prefixMatchNode = ObjectNode(factory)
            val prefixMatchChildNode = ObjectNode(factory)
            val prefixMatchUiFs = ObjectNode(factory)
            // Jackson's put(String, String) stores a null value as JSON null, so a null folderDate
            // gives "name": null instead of leaving the key out.
            prefixMatchUiFs.put("name", folderDate)
            prefixMatchChildNode.set<ObjectNode>("ui:fs", prefixMatchUiFs)
            prefixMatchNode.set<ObjectNode>("prefix_match", prefixMatchChildNode)

            rootNode.add(prefixMatchNode)

            val ancestorNode = ObjectNode(factory)
            val ancestorChildNode = ObjectNode(factory)
            val refNode = ObjectNode(factory)
            val refUiFs = ObjectNode(factory)
            refUiFs.put("resourceURI", parentResourceUri)
            refNode.set<ObjectNode>("ui:fs", refUiFs)
            ancestorChildNode.set<ObjectNode>("ref", refNode)
            // The flag is written as the string "true", not a JSON boolean, and it limits matches
            // to direct children of the referenced URI.
            ancestorChildNode.put("onlyParent", "true")
            ancestorNode.set<ObjectNode>("ancestor", ancestorChildNode)
            rootNode.add(ancestorNode)

            val wrapperNode = ObjectNode(factory)
            // Because all three nodes sit under "and", a match has to be a container, have the
            // name prefix and be a direct child of the parent.
            wrapperNode.set<ObjectNode>("and", rootNode)
            return wrapperNode
        }

        override fun getExpectedResultPartsCount(): Int {
            return 0
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }
    }

    override fun getSubstitutedPath(): String {
        // The same fixed query string is appended to the base path for every instance; none of it
        // depends on the fields.
        return super.getSubstitutedPath() + "?length=10000&sort=ui:fs.creationMillis-a&option=props"
    }


    /**
     * Jackson gets a collection type of List with ResponseSearch elements, so the reply is read as
     * a JSON array of search hits.
     */
    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory.constructCollectionLikeType(
                List::class.java, ResponseSearch::class.java)
    }

    /**
     * A new builder is created on each call from the operation's current field values.
     */
    override fun builder(): AbstractBodyBuilder {
        return SearchBodyBuilder(
                parentResourceUri,
                folderDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateFolderSearchOperation> =
                object : Parcelable.Creator<DateFolderSearchOperation> {
                    override fun createFromParcel(source: Parcel): DateFolderSearchOperation {
                        return DateFolderSearchOperation(source)
                    }

                    override fun newArray(size: Int): Array<DateFolderSearchOperation?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
