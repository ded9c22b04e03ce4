/*
 * Each call builds a new ObjectMapper with the Kotlin module registered and unknown JSON
 * properties ignored instead of failing deserialization.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.parser

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

internal object JacksonConfig {

    fun createObjectMapper(): ObjectMapper {
        return ObjectMapper().apply {
            registerKotlinModule()
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }
    }

}
