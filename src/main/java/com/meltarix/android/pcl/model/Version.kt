package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * Version of a layer's format; CocosPCLValidator supports V8 only.
 */
enum class Version {
    V8,

    @JsonEnumDefaultValue
    UNKNOWN
}
