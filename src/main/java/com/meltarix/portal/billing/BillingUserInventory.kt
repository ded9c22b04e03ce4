/*
 * Keeps owned products as a string set of BillingProduct enum names, not store ids, so renaming a
 * constant drops that ownership. A separate timestamp drives needsUpdate. Other keys hold the last
 * purchased id, all purchased ids and an acknowledgement flag. Every write uses apply(), so the
 * in-memory preferences change at once and the disk write follows later.
 */
package com.meltarix.portal.billing

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * The products that the user owns, as the store last reported them, kept in shared preferences.
 */
class BillingUserInventory(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun hasProduct(product: BillingProduct): Boolean =
        preferences.getStringSet(KEY_PRODUCTS, emptySet())!!.contains(product.name)

    fun addProduct(product: BillingProduct?) {
        // A null product, such as the result of createFromSKU for an unknown store id, changes
        // nothing.
        product ?: return
        // Adding the same product twice leaves a single entry, since the stored value is a set.
        preferences.edit().putStringSet(KEY_PRODUCTS, products() + product.name).apply()
    }

    fun removeProduct(product: BillingProduct) {
        preferences.edit().putStringSet(KEY_PRODUCTS, products() - product.name).apply()
    }

    fun removeAllProducts() {
        // The update timestamp stays as it is, so needsUpdate gives the same answer as before.
        preferences.edit().remove(KEY_PRODUCTS).apply()
    }

    /** True when the inventory was never updated or not within the last day. */
    fun needsUpdate(): Boolean =
        System.currentTimeMillis() - preferences.getLong(KEY_UPDATED_AT, 0L) >= UPDATE_INTERVAL_MS

    fun setUpdatedNow() {
        preferences.edit().putLong(KEY_UPDATED_AT, System.currentTimeMillis()).apply()
    }

    fun setPurchasedProductId(productId: String) {
        preferences.edit().putString(KEY_PURCHASED_PRODUCT_ID, productId).apply()
    }

    /** The comma-joined store ids of all purchased products. */
    fun setAllPurchasedProductProductId(productIds: String) {
        preferences.edit().putString(KEY_ALL_PURCHASED_PRODUCT_IDS, productIds).apply()
    }

    fun getAllPurchasedProductProductId(): String =
        preferences.getString(KEY_ALL_PURCHASED_PRODUCT_IDS, "")!!

    fun setAcknowledgementDone() {
        preferences.edit().putBoolean(KEY_ACKNOWLEDGED, true).apply()
    }

    private fun products(): Set<String> = preferences.getStringSet(KEY_PRODUCTS, emptySet())!!.toSet()

    private companion object {
        const val PREFERENCES_NAME = "billing_user_inventory"
        const val KEY_PRODUCTS = "products"
        const val KEY_UPDATED_AT = "updated_at"
        const val KEY_PURCHASED_PRODUCT_ID = "purchased_product_id"
        const val KEY_ALL_PURCHASED_PRODUCT_IDS = "all_purchased_product_ids"
        const val KEY_ACKNOWLEDGED = "acknowledgement_done"
        // One day, which is 86,400,000 ms.
        val UPDATE_INTERVAL_MS = TimeUnit.DAYS.toMillis(1)
    }
}
