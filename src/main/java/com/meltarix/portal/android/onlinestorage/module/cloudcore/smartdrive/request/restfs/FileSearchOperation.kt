/*
 * Runs a name search as a REST call and reads the response as a list of ResponseInfo. The caller
 * sets searchResourceId, searchKeyword and, if wanted, searchIncludeSubFolders on the operation.
 * The inner FileSearchBodyBuilder reads those fields from its enclosing operation only when
 * build() runs, so they must be assigned before the body is built. getSubstitutedPath adds a fixed
 * query string that asks for the first page of results.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryElement
import java.util.AbstractMap

open class FileSearchOperation : AbstractRestFSOperation<Any> {

    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException. build() compares it with the root alias to choose the
     * shape of the query.
     */
    lateinit var searchResourceId: String
    /**
     * Read only when searchResourceId is not the root alias. build() negates it before passing it
     * to ancestor, so the default false passes true.
     */
    @JvmField
    var searchIncludeSubFolders: Boolean = false
    /**
     * Lateinit like searchResourceId. The same keyword feeds both the like_match and the exact
     * name clause.
     */
    lateinit var searchKeyword: String

    constructor(path: String,
                method: Method,
                ifMatch: String?,
                accountId: AccountId,
                rawBody: String) : super(path, method, ifMatch,
            accountId, rawBody)

    constructor(parcel: Parcel) : super(parcel)

    final override fun builder(): AbstractBodyBuilder {
        return FileSearchBodyBuilder()
    }

    final override fun convertURLsToInternalIds(response: Any?) {
        val infos: List<ResponseInfo>? = response as List<ResponseInfo>?
    }

    /**
     * The body is parsed as List<ResponseInfo>. The factory must be non-null, because the !!
     * throws NullPointerException otherwise.
     */
    final override fun getResponseType(factory: TypeFactory?): JavaType {
        return factory!!.constructCollectionLikeType(List::class.java, ResponseInfo::class.java)
    }

    /**
     * Adds the shares, thumbnails, metadata, parents and props options. It also adds a sort on
     * resourceType, ui:media.visual and name, and a fixed window of 100 results from offset 0, so
     * only the first page is requested.
     */
    final override fun getSubstitutedPath(): String {
        return (super.getSubstitutedPath() + "?option=shares"
                + "&option=thumbnails"
                + "&option=metadata"
                + "&option=parents"
                + "&option=props"
                + "&sort=resourceType-a,ui:media.visual-a,name-a"
                + "&length=100"
                + "&offset=0")
    }

    @Throws(LocalDataSyncFailedException::class)
    final override fun syncLocalDB(context: Context,
                                   response: Any?,
                                   resourceIdToInternalIdMap: AbstractMap<*, *>?) {
        val infos: List<ResponseInfo>? = response as List<ResponseInfo>?
    }

    /**
     * Being an inner class, each builder holds its operation and reads the search fields from it
     * when build() runs. It keeps no state of its own, so writeToParcel stores nothing and
     * createFromParcel returns a bare builder.
     */
    inner class FileSearchBodyBuilder : AbstractBodyBuilder() {
        @JvmField
        val CREATOR: Parcelable.Creator<FileSearchBodyBuilder> = object : Parcelable.Creator<FileSearchBodyBuilder> {
            override fun createFromParcel(source: Parcel): FileSearchBodyBuilder {
                return FileSearchBodyBuilder()
            }

            override fun newArray(size: Int): Array<FileSearchBodyBuilder?> {
                return arrayOfNulls(size)
            }
        }

        override fun getExpectedResultPartsCount(): Int = 0

        /**
         * Both branches join two alternatives with OR: a like_match on the name and an
         * exact("ui:fs", "name", query) clause. For example, the keyword "cat" gives the
         * like_match node {"ui:fs":{"name":"cat"}}. The branches differ only in the scope clause
         * that is ANDed with this OR.
         */
        override fun build(): ContainerNode<*>? {
            val operation: FileSearchOperation = this@FileSearchOperation
            val resourceId: String = operation.searchResourceId
            val query: String = operation.searchKeyword

            // For the root alias the scope is "not under the trash alias", so the search covers
            // everything else. searchIncludeSubFolders is not read in this branch.
            if (resourceId.equals(SmartDriveCommunicator.aliases.root)) {
                val nodeFactory = JsonNodeFactory.instance
                val fsNode = nodeFactory.objectNode()
                fsNode.put("name", query)
                val node = nodeFactory.objectNode()
                node.set<JsonNode>("ui:fs", fsNode)
                val exactMatchQuery = SearchQueryElement("like_match", node)
                // search everywhere except in the trash
                val queryElements = arrayOf(
                        SearchQueryBuilder.or(exactMatchQuery, SearchQueryBuilder.exact("ui:fs", "name", query)),
                        SearchQueryElement("not", SearchQueryBuilder.ancestor(SmartDriveCommunicator.aliases.trash, false).node))
                return SearchQueryBuilder.and(*queryElements).node
            } else {
                val nodeFactory = JsonNodeFactory.instance
                val fsNode = nodeFactory.objectNode()
                fsNode.put("name", query)
                val node = nodeFactory.objectNode()
                node.set<JsonNode>("ui:fs", fsNode)
                val exactMatchQuery = SearchQueryElement("like_match", node)
                return SearchQueryBuilder.and(SearchQueryBuilder.or(exactMatchQuery, SearchQueryBuilder.exact("ui:fs", "name", query)),
                        SearchQueryBuilder.ancestor(resourceId, !operation.searchIncludeSubFolders)).node
            }
        }

        /**
         * Any two instances of exactly this class compare equal. hashCode returns the class hash,
         * so it agrees with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (FileSearchBodyBuilder::class.java != other?.javaClass) return false
            other as FileSearchBodyBuilder
            return true
        }

        override fun hashCode(): Int {
            return FileSearchBodyBuilder::class.java.hashCode()
        }

        override fun toString(): String {
            return "FileSearchBodyBuilder(CREATOR=$CREATOR)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Nothing to save
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FileSearchOperation> = object : Parcelable.Creator<FileSearchOperation> {
            override fun createFromParcel(source: Parcel): FileSearchOperation {
                return FileSearchOperation(source)
            }

            override fun newArray(size: Int): Array<FileSearchOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
