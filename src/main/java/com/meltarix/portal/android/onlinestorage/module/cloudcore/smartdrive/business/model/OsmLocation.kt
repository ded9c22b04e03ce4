/*
 * Describes a named place by id, with an address that may be absent, as read from JSON.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OsmLocation(

    @param:JsonProperty("id")
    val id: String,

    @param:JsonProperty("name")
    val name: String,

    @param:JsonProperty("address")
    val address: OsmAddress? = null
)
