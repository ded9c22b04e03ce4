/*
 * Holds a fixed map from string keys to PlayStoreDetail entries.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

class FreeProductsProvider(
    val freeProducts: Map<String, PlayStoreDetail>
)
