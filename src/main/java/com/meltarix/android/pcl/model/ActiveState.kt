package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * Whether the server still wants a layer shown; only ACTIVE layers are saved.
 */
enum class ActiveState {
    ACTIVE,

    @JsonEnumDefaultValue
    INACTIVE
}
