package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Device related information
 */

data class DeviceInfoRepresentationV1(

    

        @param:JsonProperty("screenHeight")
        @get:JsonProperty("screenHeight")
    val screenHeight: Int? = null,

    

        @param:JsonProperty("screenWidth")
        @get:JsonProperty("screenWidth")
    val screenWidth: Int? = null,

    

        @param:JsonProperty("screenPpi")
        @get:JsonProperty("screenPpi")
    val screenPpi: Int? = null,

    

        @param:JsonProperty("viewportHeight")
        @get:JsonProperty("viewportHeight")
    val viewportHeight: Int? = null,

    

        @param:JsonProperty("viewportWidth")
        @get:JsonProperty("viewportWidth")
    val viewportWidth: Int? = null,

    

        @param:JsonProperty("clientOS")
        @get:JsonProperty("clientOS")
    val clientOS: String? = null,

    

        @param:JsonProperty("deviceLanguage")
        @get:JsonProperty("deviceLanguage")
    val deviceLanguage: String? = null,

    

        @param:JsonProperty("deviceRegion")
        @get:JsonProperty("deviceRegion")
    val deviceRegion: String? = null,

    

        @param:JsonProperty("screenOrientation")
        @get:JsonProperty("screenOrientation")
    val screenOrientation: String? = null,

    

        @param:JsonProperty("fontScale")
        @get:JsonProperty("fontScale")
    val fontScale: String? = null

)
