package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * A PERSISTENT layer stays after a user action (PCLMessage.DISPLAY_TYPE_PERSISTENT).
 */
enum class DisplayType {
    @JsonEnumDefaultValue
    NORMAL,
    PERSISTENT
}
