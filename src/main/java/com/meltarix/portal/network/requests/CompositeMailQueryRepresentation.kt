/*
 * Describes a mail search request that combines included and excluded sub-queries with paging,
 * ordering and folder filters, and that Jackson reads and writes as JSON. Jackson builds it
 * through the @JsonCreator primary constructor. The secondary constructors each take a leading
 * subset of the primary's parameters, fill the next one with null or an empty list, and pass on
 * toward the primary. Hand-written equals and hashCode replace the generated ones, so that orderBy
 * matches without regard to case and the body field preferAbsoluteURIs takes part.
 */
package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Locale

/**
 * NON_EMPTY leaves null properties and empty lists out of the written JSON, so an unset exclude,
 * offset or folder list does not appear.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CompositeMailQueryRepresentation @JsonCreator constructor(
        @JsonProperty("includeOperator") val includeOperator: IncludeOperator? = null,
        @JsonProperty("include") val include: List<SingleMailQueryRepresentation>,
        @JsonProperty("exclude") val exclude: List<SingleMailQueryRepresentation>? = null,
        @JsonProperty("offset") val offset: Int? = null,
        @JsonProperty("amount") val amount: Int?,
        @JsonProperty("orderBy") val orderBy: String? = null,
        @JsonProperty("orderFolderTypesOrIds") val orderFolderTypesOrIds: List<String> = emptyList(),
        @JsonProperty("folderTypeOrId") val folderTypeOrId: List<String> = emptyList(),
        @JsonProperty("excludeFolderTypeOrId") val excludeFolderTypeOrId: List<String> = emptyList()
 ) {

    /**
     * Declared in the body rather than in the constructor, so every instance starts as false, and
     * the generated copy and toString ignore it, while equals and hashCode below still compare it.
     */
    @JsonProperty("preferAbsoluteURIs")
    private var preferAbsoluteURIs: Boolean = false

    /**
     * Shortest form that takes an operator: exclude and offset become null, and the call lands on
     * the five-argument constructor, which continues the chain.
     */
    constructor(
            @JsonProperty("includeOperator") includeOperator: IncludeOperator?,
            @JsonProperty("include") include: List<SingleMailQueryRepresentation>,
            @JsonProperty("amount") amount: Int?
    ):this(
            includeOperator,
            include,
            null,
            null, amount)

    /**
     * Delegates to the five-argument form with offset set to null.
     */
    constructor(
            @JsonProperty("includeOperator") includeOperator: IncludeOperator?,
            @JsonProperty("include") include: List<SingleMailQueryRepresentation>,
            @JsonProperty("exclude") exclude: List<SingleMailQueryRepresentation>?,
            @JsonProperty("amount") amount: Int?
    ):this(
            includeOperator,
            include,
            exclude,
            null,
            amount
    )

    /**
     * Passes a null orderBy; each following constructor adds one parameter and defaults the next,
     * until the nine-argument primary gets an empty excludeFolderTypeOrId.
     */
    constructor(
            @JsonProperty("includeOperator") includeOperator: IncludeOperator?,
            @JsonProperty("include") include: List<SingleMailQueryRepresentation>,
            @JsonProperty("exclude") exclude: List<SingleMailQueryRepresentation>?,
            @JsonProperty("offset") offset: Int?,
            @JsonProperty("amount") amount: Int?
    ):this(
            includeOperator,
            include,
            exclude,
            offset,
            amount,
            null
    )

    constructor(
            @JsonProperty("includeOperator") includeOperator: IncludeOperator?,
            @JsonProperty("include") include: List<SingleMailQueryRepresentation>,
            @JsonProperty("exclude") exclude: List<SingleMailQueryRepresentation>?,
            @JsonProperty("offset") offset: Int?,
            @JsonProperty("amount") amount: Int?,
            @JsonProperty("orderBy") orderBy: String?
    ):this(
            includeOperator,
            include,
            exclude,
            offset,
            amount,
            orderBy,
            emptyList()
    )

    constructor(
            @JsonProperty("includeOperator") includeOperator: IncludeOperator?,
            @JsonProperty("include") include: List<SingleMailQueryRepresentation>,
            @JsonProperty("exclude") exclude: List<SingleMailQueryRepresentation>?,
            @JsonProperty("offset") offset: Int?,
            @JsonProperty("amount") amount: Int?,
            @JsonProperty("orderBy") orderBy: String?,
            @JsonProperty("orderFolderTypesOrIds") orderFolderTypesOrIds: List<String>
    ): this(
            includeOperator,
            include,
            exclude,
            offset,
            amount,
            orderBy,
            orderFolderTypesOrIds,
            emptyList()
    )
    /**
     * Last link of the chain: it supplies an empty excludeFolderTypeOrId and reaches the primary
     * constructor.
     */
    constructor(
            @JsonProperty("includeOperator") includeOperator: IncludeOperator?,
            @JsonProperty("include") include: List<SingleMailQueryRepresentation>,
            @JsonProperty("exclude") exclude: List<SingleMailQueryRepresentation>?,
            @JsonProperty("offset") offset: Int?,
            @JsonProperty("amount") amount: Int?,
            @JsonProperty("orderBy") orderBy: String?,
            @JsonProperty("orderFolderTypesOrIds") orderFolderTypesOrIds: List<String>,
            @JsonProperty("folderTypeOrId") folderTypeOrId: List<String>
    ): this(
            includeOperator,
            include,
            exclude,
            offset,
            amount,
            orderBy,
            orderFolderTypesOrIds,
            folderTypeOrId,
            emptyList()
    )

    /**
     * Leaves includeOperator null. For example, (listOf(q), 20) yields include [q], amount 20,
     * null exclude, offset and orderBy, and three empty folder lists.
     */
    constructor(
            @JsonProperty("include") include: List<SingleMailQueryRepresentation>,
            @JsonProperty("amount") amount: Int?
     ): this(
            null,
            include,
            null,
            null,
            amount
    )



    /**
     * Overridden because the generated data class equals compares only constructor properties and
     * uses exact string equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CompositeMailQueryRepresentation) return false

        if (includeOperator != other.includeOperator) return false
        if (include != other.include) return false
        if (exclude != other.exclude) return false
        if (offset != other.offset) return false
        if (amount != other.amount) return false
        // The ignoreCase equals on a nullable receiver treats two nulls as equal and null against
        // text as unequal, so "date" matches "DATE".
        if(!orderBy.equals(other.orderBy, true)) {
            return false
        }
        if(orderFolderTypesOrIds != other.orderFolderTypesOrIds) {
            return false
        }
        if(folderTypeOrId != other.folderTypeOrId) {
            return false
        }
        if(excludeFolderTypeOrId != other.excludeFolderTypeOrId) {
            return false
        }
        if (preferAbsoluteURIs != other.preferAbsoluteURIs) {
            return false
        }

        return true
    }

    /**
     * Must stay consistent with equals, so each field compared there is mixed in here with the
     * usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = includeOperator?.hashCode() ?: 0
        result = 31 * result + include.hashCode()
        result = 31 * result + (exclude?.hashCode() ?: 0)
        // A null offset or amount hashes as 0, the same as an explicit 0; equals still tells them
        // apart.
        result = 31 * result + (offset ?: 0)
        result = 31 * result + (amount ?: 0)
        // Hashing the form upper-cased in Locale.ROOT gives "date" and "DATE" the same value, in
        // line with the case-insensitive check in equals.
        result = 31 * result + (orderBy?.uppercase(Locale.ROOT)?.hashCode() ?: 0)
        result = 31 * result + orderFolderTypesOrIds.hashCode()
        result = 31 * result + folderTypeOrId.hashCode()
        result = 31 * result + excludeFolderTypeOrId.hashCode()
        result = 31 * result + preferAbsoluteURIs.hashCode()
        return result
    }
}
