/*
 * Collects account fields step by step and produces an Account once both required fields, brand
 * and paymail flag, are set.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

class AccountBuilder {
    var brand: AccountBrand? = null
    var isPaymail: Boolean? = null
    val properties = mutableMapOf<String, Any>()

    /**
     * Brand is checked first, so when neither field is set the error names AccountBrand;
     * properties may stay empty.
     */
    fun build(): Account {
        brand?.let { brand ->
            isPaymail?.let { isPaymail ->
                return Account(
                    brand = brand,
                    isPaymail = isPaymail,
                    properties = properties
                )
            } ?: throw IllegalStateException("isPaymail needs to be set")
        } ?: throw IllegalStateException("AccountBrand needs to be set")
    }
}
