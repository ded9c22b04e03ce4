package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosConfiguration

/**
 * The Cocos configuration of each module type, keyed by the type.
 */
data class CocosConfigurations(
    val cocosConfigMap: Map<String, CocosConfiguration>
)
