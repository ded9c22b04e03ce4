/*
 * Parses a JSON filter string into the subclass's type with Jackson, then passes the result, the
 * ad id and the campaign id to the subclass's isValid check. A null filter or any IOException,
 * which includes Jackson parse errors, returns false instead of propagating. Other exceptions from
 * parsing or isValid are not caught.
 */
package com.meltarix.android.pcl.validation

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException
import com.fasterxml.jackson.module.kotlin.kotlinModule

import java.io.IOException

import timber.log.Timber

abstract class DisplayFilterValidator<T> (val type: Class<T>) {

    val objectMapper : ObjectMapper = ObjectMapper().apply {
        // Unknown JSON fields make parsing fail, so a filter with extra keys is rejected and
        // logged only as a warning.
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, true)
        registerModule(kotlinModule())
    }

    suspend fun checkValid(filter: String?, adId: Int, adCampaignid: String?): Boolean {
        return try {
            val deserializedFilter = objectMapper.readValue<T>(filter ?: return false, type)
            isValid(deserializedFilter, adId, adCampaignid)
        } catch (e: IOException) {
            if (e is UnrecognizedPropertyException) {
                Timber.w(e, "Failed parsing filter")
            } else {
                Timber.e(e, "Failed parsing filter")
            }
            false
        }
    }

    abstract suspend fun isValid(filter: T, adId: Int, adCampaignid: String?): Boolean

}
