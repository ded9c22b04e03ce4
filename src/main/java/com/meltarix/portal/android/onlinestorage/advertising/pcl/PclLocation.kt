/*
 * Pairs each of two PCL screen locations with its string name.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

enum class PclLocation(val locationName: String) {
    RESOURCE_LIST("resource_list"),
    TIMELINE("timeline"),
}
