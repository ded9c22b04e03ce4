package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment

import kotlin.jvm.JvmStatic

/**
 * Utility class for interaction with the host activity.
 */
object HostHelper {

    /**
     * Returns `true` if the cloud tab is selected. Else `false`.
     *
     * @param hostActivity the host api reference.
     */
    @JvmStatic
    fun isCloudTabSelected(hostActivity: HostActivityApi?): Boolean {
        // A null host counts as not selected.
        var isCloudTabSelected = false

        if (hostActivity != null) {
            isCloudTabSelected = hostActivity.getCurrentMainFragment() is SmartDriveFragment
        }

        return isCloudTabSelected
    }
}
