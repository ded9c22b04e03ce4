/*
 * Searches one parent directory for a resource whose content ETag matches, asking the server for a
 * single result. The body builder combines an exact match on ui:fs contentETag with an ancestor
 * condition on the parent. getSubstitutedPath appends the length, option and field parameters. The
 * response is read as a list of ResponseSearch. The ETag and parent id travel through a Parcel
 * after the superclass's fields, in a fixed order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseSearch
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder

class SearchResourceInDirectoryOperation : AbstractSearchOperation<List<ResponseSearch>> {
    private val searchedContentETag: String?
    private val parentDirectoryResourceId: String?

    override fun getResponseType(factory: TypeFactory): JavaType {
        // The response is deserialized as a List whose elements are ResponseSearch.
        return factory.constructCollectionLikeType(List::class.java, ResponseSearch::class.java)
    }

    override fun builder(): AbstractBodyBuilder? {
        // A new builder is made on each call from the current field values.
        return SearchBodyBuilder(searchedContentETag, parentDirectoryResourceId)
    }

    override fun getSubstitutedPath(): String {
        // The appended query asks for one result with download, thumbnail and props options, and
        // limits fields to ui:fs.contentETag and ui:fs.name.
        return (super.getSubstitutedPath()
                + "?length=1&option=download&option=thumbnails&option=props&fields=ui:fs.contentETag,ui:fs.name")
    }

    internal class SearchBodyBuilder(val searchedContentETag: String?, val parentDirectoryResourceId: String?) : AbstractBodyBuilder() {
        override fun build(): ContainerNode<*> {
            // Both values are asserted non-null, so build throws a NullPointerException if either
            // one is missing.
            val query =
                SearchQueryBuilder.and(SearchQueryBuilder.exact("ui:fs", "contentETag", searchedContentETag!!), SearchQueryBuilder.ancestor(parentDirectoryResourceId!!, false))
            return query.node
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun getExpectedResultPartsCount(): Int {
            return 0
        }

        /**
         * Nothing is written, so a builder restored through CREATOR has both values null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {}
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchBodyBuilder?> = object : Parcelable.Creator<SearchBodyBuilder?> {
                override fun createFromParcel(`in`: Parcel): SearchBodyBuilder? {
                    return SearchBodyBuilder(null, null)
                }

                override fun newArray(size: Int): Array<SearchBodyBuilder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A parcel-restored operation reads back the ETag and parent written by writeToParcel.
     */
    constructor(`in`: Parcel) : super(`in`) {
        // Reads must follow the write order in writeToParcel: the ETag first, then the parent id.
        searchedContentETag = `in`.readString()
        parentDirectoryResourceId = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The superclass state is written first so that the parcel constructor can read it back
        // before the two strings.
        super.writeToParcel(dest, flags)
        dest.writeString(searchedContentETag)
        dest.writeString(parentDirectoryResourceId)
    }

    /**
     * The arguments arrive as parent then ETag, the reverse of the field order in the parcel.
     */
    constructor(id: AccountId, parentResourceId: String?, searchedAbstractResourceInfoContentEtag: String?) : super(id) {
        parentDirectoryResourceId = parentResourceId
        searchedContentETag = searchedAbstractResourceInfoContentEtag
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResourceInDirectoryOperation?> =
            object : Parcelable.Creator<SearchResourceInDirectoryOperation?> {
                override fun createFromParcel(`in`: Parcel): SearchResourceInDirectoryOperation? {
                    return SearchResourceInDirectoryOperation(`in`)
                }

                override fun newArray(size: Int): Array<SearchResourceInDirectoryOperation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
