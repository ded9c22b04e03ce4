package com.meltarix.portal.android.cocos.model.context.types

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

/**
 * The brand of an account, as the CoCoS context reports it.
 */
enum class AccountBrand {
    GMXNET,
    GMXCOM,
    WEBDE,
    MAILCOM,
    EUE,

    @JsonEnumDefaultValue
    UNKNOWN,
}
