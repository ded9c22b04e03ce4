package com.meltarix.portal.android.inapppurchase.cocos

/**
 * Keys and values are untyped, so readers must cast each entry.
 */
data class CocosConfigurations(
    val cocosConfigMap: HashMap<Any, Any>
)
