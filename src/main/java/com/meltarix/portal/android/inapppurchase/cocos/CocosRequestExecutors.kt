package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument

/**
 * The executors that download the IAP configuration, one per module type.
 */
data class CocosRequestExecutors(
    val cocosRequestExecutorList: List<CocosRequestExecutor<IapCocosConfigDocument>>
)
