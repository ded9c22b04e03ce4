/*
 * An IAPConfig that reports no free products and returns its optional Cocos configuration.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig

class CloudIapConfig(
    private val cocosConfiguration: IapCocosConfiguration?,
) : IAPConfig {
    override fun <K> getFreeProducts(): Map<String, K> {
        return mapOf()
    }

    /**
     * T is erased, so this cast is unchecked here, and a wrong T fails only at the caller. A null
     * configuration is returned as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getCocosConfig(): T {
        return cocosConfiguration as T
    }
}
