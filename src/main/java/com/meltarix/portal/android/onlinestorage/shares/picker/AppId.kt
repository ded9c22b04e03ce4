package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * The internal representation of an application.
 */
data class AppId(val packageName: String, val activityQualifiedClass: String) {

    /**
     * Converts this to a slash separated string.
     *
     * @return The slash separated string.
     */
    override fun toString() = "$packageName/$activityQualifiedClass"
}
