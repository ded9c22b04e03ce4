package com.meltarix.portal.android.cocos.model.context.types

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * The brand of the app, as the CoCoS context reports it.
 */
enum class AppBrand {
    GMX,
    WEBDE,
    MAILCOM,
    EUE,

    @JsonEnumDefaultValue
    UNKNOWN,
}
