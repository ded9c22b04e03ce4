package com.meltarix.portal.billing

/**
 * The in-app products that the mail app knows, by their store product id.
 */
enum class BillingProduct(val sku: String) {
    ADFREE("adfree");

    /** True when [productId] is the store id of this product. */
    fun matches(productId: String): Boolean = productId == sku

    companion object {
        /** The product with the store id [sku], or null for an unknown one. */
        @JvmStatic
        fun createFromSKU(sku: String?): BillingProduct? = entries.firstOrNull { it.sku == sku }
    }
}
