/*
 * Asks the server for location suggestions whose names start with a given text. It packs one facet
 * query per level (country, state, city, suburb, street) into a single multi-facet POST to
 * "search/facets", sent with a matching Accept header. Each sub-query keeps only visual media that
 * is not under the trash alias path and has a document width from 100. parseResponse reads a raw
 * reply whose facet keys are themselves JSON texts, decodes each key into an OsmLocation and pairs
 * it with its count. The only parcel state of its own is the search text, written after the
 * superclass state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ContainerNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmLocationAndCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseGeoSearchSuggestionsAggregationRaw
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.BodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.NonParcelableBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryElement
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.FacetOperations
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets.GeoSuggestionsMultiFacetBody
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions.ParsingException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.JacksonUtils

import java.util.AbstractMap

import okhttp3.Response

/**
 * Get aggregated geo information such as country, state, city, suburb
 *
 * fetches file counts and country, state, city, suburb, street names
 *
 * @param id the account
 * @param geoSearchText the text to search for prefix like
 */
open class GetGeoSearchSuggestionsAggregationOperation : AbstractRestFSOperation<ResponseGeoSearchSuggestionsAggregation> {

    /**
     * Created on first use and shared by parseResponse and parseOsmLocationForGeoIdName. Once
     * parseResponse has run, the enum-by-toString feature it enables stays on for the key decoding
     * too.
     */
    private val mapper: ObjectMapper by lazy {
        SafeObjectMapper()
    }

    /**
     * Same prefix text used in all five prefixLike conditions, one per location level.
     */
    private val geoSearchText: String

    constructor(
        id: AccountId,
        geoSearchText: String
    ) : super("search/facets", AbstractRestFSOperation.Method.POST, null, id, "") {
        this.geoSearchText = geoSearchText
    }

    /**
     * Names the raw reply class, the same type parseResponse reads before it converts the result.
     */
    override fun getResponseType(factory: TypeFactory): JavaType =
        factory.constructType(ResponseGeoSearchSuggestionsAggregationRaw::class.java)

    override fun builder(): AbstractBodyBuilder = object : NonParcelableBodyBuilder() {

        // The five bodies differ only in prefix field and facet key name. Each keyname here must
        // equal the geoIdName that parseResponse later looks up, for example "cityIdName" for the
        // city level.
        override fun build(): ContainerNode<*> =
            GeoSuggestionsMultiFacetBody(
                countryQuery = createFacetBody(
                    prefixlikeField = "countryName",
                    keyname = "countryIdName"
                ),
                stateQuery = createFacetBody(
                    prefixlikeField = "stateName",
                    keyname = "stateIdName"
                ),
                cityQuery = createFacetBody(
                    prefixlikeField = "cityName",
                    keyname = "cityIdName"
                ),
                suburbQuery = createFacetBody(
                    prefixlikeField = "suburbName",
                    keyname = "suburbIdName"
                ),
                streetQuery = createFacetBody(
                    prefixlikeField = "streetName",
                    keyname = "streetIdName"
                )
            )
            .let { BodyBuilder(requestBody = it) }
            .build()
    }

    @Throws(ParsingException::class)
    override fun parseResponse(response: Response): ResponseGeoSearchSuggestionsAggregation? {
        // Sets the feature on the shared mapper before each read.
        mapper.enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
        // The `!!` throws if the response has no body. use closes the stream whether reading
        // succeeds or throws.
        return response.body!!.byteStream().use { inputStream ->
            val responseRaw = JacksonUtils.readValueOrNull<ResponseGeoSearchSuggestionsAggregationRaw>(
                mapper,
                inputStream,
                mapper.typeFactory.constructType(ResponseGeoSearchSuggestionsAggregationRaw::class.java)
            )
            // A null raw result makes the whole method return null instead of an aggregation with
            // empty lists.
            if (responseRaw != null) {
                // Each level is converted on its own, and a level whose facet lacks its key name
                // yields an empty list. stateQuery is given positionally but still maps
                // "stateIdName" from the raw state part.
                ResponseGeoSearchSuggestionsAggregation(
                    countryQuery = parseOsmLocationForGeoIdName(
                        geoIdName = "countryIdName",
                        cityQuery = responseRaw.countryQuery.uiGeo
                    ),
                    cityQuery = parseOsmLocationForGeoIdName(
                        geoIdName = "cityIdName",
                        cityQuery = responseRaw.cityQuery.uiGeo
                    ),
                    suburbQuery = parseOsmLocationForGeoIdName(
                        geoIdName = "suburbIdName",
                        cityQuery = responseRaw.suburbQuery.uiGeo
                    ),
                    streetQuery = parseOsmLocationForGeoIdName(
                        geoIdName = "streetIdName",
                        cityQuery = responseRaw.streetQuery.uiGeo
                    ),
                    stateQuery = parseOsmLocationForGeoIdName("stateIdName", responseRaw.stateQuery.uiGeo)
                )
            } else {
                null
            }
        }
    }

    /**
     * parse the json keys of the given geo id name into locations with their file counts
     */
    @Throws(JsonProcessingException::class)
    fun parseOsmLocationForGeoIdName(
        geoIdName: String,
        cityQuery: Map<String, Map<String, Any>>
    ): List<OsmLocationAndCount> {
        // Looks up the facet by its key name. If the key is absent, the result is an empty list
        // rather than an error.
        val raw = cityQuery[geoIdName]
        return if (raw != null) {
            raw.entries.map { node ->
                val location = mapper.readValue(node.key, OsmLocation::class.java)

                // The value is cast to ResponseCount, so any other value type throws
                // ClassCastException. For example, an entry whose value has count 12 becomes
                // OsmLocationAndCount(location, 12).
                OsmLocationAndCount(location, (node.value as ResponseCount).count)
            }
        } else {
            emptyList()
        }
    }

    fun createFacetBody(prefixlikeField: String, keyname: String): FacetBody {
        // Path handed to the ancestor condition, which is then wrapped in "not" so items under it
        // are dropped.
        val ancestor = "../" + SmartDriveCommunicator.aliases.trash
        // only visual media outside the trash with a document width from 100 on
        val range = JsonNodeFactory.instance.objectNode()
        // range was just created empty, so get always returns null here and the fresh fallback
        // node is the one used.
        val documentRange = range.get("ui:meta:document") as ObjectNode?
            ?: JsonNodeFactory.instance.objectNode()
        val widthRange = JsonNodeFactory.instance.objectNode()
        // Only a lower bound "from" is set, given as the string "100", so widths have no upper
        // limit.
        widthRange.put("from", "100")
        documentRange.set<JsonNode>("width", widthRange)
        range.set<JsonNode>("ui:meta:document", documentRange)
        // All four conditions are ANDed: media type "visual" via exact (third argument "true"),
        // not under the trash-alias path, the width range, and the name prefix on prefixlikeField.
        return FacetBody(
            query = SearchQueryBuilder.and(
                SearchQueryBuilder.exact("ui:media", "visual", true.toString()),
                SearchQueryElement("not", SearchQueryBuilder.ancestor(ancestor, false).node),
                SearchQueryElement("range", range),
                SearchQueryBuilder.prefixLike(prefixlikeField, geoSearchText)
            ).node,
            facets = mapOf(
                "ui:geo" to
                    mapOf(keyname to FacetOperations(null, emptyArray()))
            )
        )
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(
        context: Context,
        response: ResponseGeoSearchSuggestionsAggregation,
        convertResult: AbstractMap<*, *>?
    ) {
        // nothing to store in db
    }

    override fun convertURLsToInternalIds(response: ResponseGeoSearchSuggestionsAggregation?) {
        // nothing to convert
    }

    /**
     * Copies the inherited headers and sets Accept last, so it replaces any Accept value the
     * superclass supplied.
     */
    override fun getHeaders(context: Context): Map<String, String> {
        val headers = super.getHeaders(context).toMutableMap()
        headers["Accept"] = "application/vnd.ui.restfs.multifacetquery+json"
        return headers
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Must mirror writeToParcel: superclass state first, then the search text. The `!!` throws
        // if a null string was stored.
        geoSearchText = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Written after the superclass state to match the read order in the parcel constructor.
        parcel.writeString(geoSearchText)
    }

    companion object CREATOR :
        Parcelable.Creator<GetGeoSearchSuggestionsAggregationOperation> {
        override fun createFromParcel(parcel: Parcel): GetGeoSearchSuggestionsAggregationOperation {
            return GetGeoSearchSuggestionsAggregationOperation(
                parcel
            )
        }

        override fun newArray(size: Int): Array<GetGeoSearchSuggestionsAggregationOperation?> {
            return arrayOfNulls(size)
        }
    }
}
