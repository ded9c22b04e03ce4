@file:JvmName("CocosProductKt")

package com.meltarix.portal.android.inapppurchase.cocos.entities

/**
 * Find product language for code, falls back to `en` if code is not available
 */
fun CocosProduct.getLanguageByCode(code: String): Language? {
    // Null when neither matches, including an empty list. With duplicate codes, the first entry
    // wins.
    return (
        this.languages.firstOrNull { it.code == code }
            ?: languages.firstOrNull { it.code == "en" }
        )
}
