/*
 * A tab route value whose data-class equality depends only on its resourceId string.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

data class AllFiles(val resourceId: String) : TabRoute
