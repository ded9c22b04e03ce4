/*
 * Holds a brand identifier as a single integer value.
 */
package com.meltarix.portal.android.lib.brand

data class AppBrand(val appBrandValueInt: Int)
