package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

/**
 * Wraps a read-only map from string keys to PlayStoreDetail entries.
 */
internal class FreeProductsProvider(
    val freeProducts: Map<String, PlayStoreDetail>
)
