package com.meltarix.portal.android.onlinestorage.advertising.pcl.local

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import com.meltarix.android.pcl.local.LocalPclDisplayFilterProvider
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter

/**
 * The local pcl module needs some way to specify the filters. In this implementation, the filter is simply
 * the display filter serialized as json.
 */
class GenericDisplayFilterProvider(private val displayFilter: PCLDisplayFilter) : LocalPclDisplayFilterProvider {
    /**
     * The Kotlin module is registered so that Jackson can handle Kotlin classes when serializing
     * the filter.
     */
    private val objectMapper: ObjectMapper = SafeObjectMapper().registerModule(kotlinModule())

    /**
     * The JSON is built again on each call rather than cached, so it always follows the current
     * state of displayFilter.
     */
    override fun getDisplayFilterJson(): String {
        return objectMapper.writeValueAsString(displayFilter)
    }
}
