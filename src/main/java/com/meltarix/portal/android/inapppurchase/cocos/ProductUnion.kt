/*
 * Pairs a Cocos product with its Play Store detail as one value, with data-class equality.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail

data class ProductUnion(val cocos: CocosProduct, val playStore: PlayStoreDetail)
