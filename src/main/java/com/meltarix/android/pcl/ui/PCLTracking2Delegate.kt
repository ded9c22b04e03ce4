package com.meltarix.android.pcl.ui

import com.meltarix.android.pcl.model.UclTrackingData

/**
 * A listener for tracking user's interactions with PCL.
 */
interface PCLTracking2Delegate {
    /**
     * Called when an user interacts with PCL.
     * @param uclTrackingData The original tracking data.
     * @param action The original action string.
     */
    fun actionExecuted(uclTrackingData: UclTrackingData, action: String)

    /**
     * Called when PCL is shown to the user.
     * @param uclTrackingData The original tracking data.
     */
    fun pclShown(uclTrackingData: UclTrackingData)

    /**
     * Called when the user closes the PCL.
     *
     * @param uclTrackingData The original tracking data
     * @param pclCloseSource The type of action used to close the PCL
     */
    fun pclClosed(uclTrackingData: UclTrackingData, pclCloseSource: PCLCloseSource)
}
