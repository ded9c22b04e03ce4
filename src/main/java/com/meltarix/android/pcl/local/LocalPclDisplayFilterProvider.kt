package com.meltarix.android.pcl.local

/**
 * Gives the display filter of a local PCL as JSON.
 */
interface LocalPclDisplayFilterProvider {
    fun getDisplayFilterJson(): String
}
