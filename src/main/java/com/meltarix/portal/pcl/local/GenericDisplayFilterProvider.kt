/*
 * Supplies a local PCL with its display filter by serializing the given PCLDisplayFilter to a JSON
 * string through a Jackson mapper that has Kotlin support registered.
 */
package com.meltarix.portal.pcl.local

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.android.pcl.local.LocalPclDisplayFilterProvider
import com.meltarix.portal.pcl.PCLDisplayFilter

internal class GenericDisplayFilterProvider(private val displayFilter: PCLDisplayFilter) : LocalPclDisplayFilterProvider {

    private val objectMapper = ObjectMapper()
        .registerModule(kotlinModule())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    override fun getDisplayFilterJson(): String {
        // A new string is produced on every call from the filter passed to the constructor.
        return objectMapper.writeValueAsString(displayFilter)
    }
}
