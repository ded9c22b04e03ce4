package com.meltarix.portal.android.onlinestorage.homescreen.fab

/**
 * A tab that handles the floating action button's actions (see FabActionHandler).
 */
interface FabActionProvider {
    fun shareFile()

    fun uploadFiles()
}
