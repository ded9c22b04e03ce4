package com.meltarix.android.pcl.ui

/**
 * Told after a PCL action was executed.
 */
interface PCLActionExectutedCallback {
    fun onPclActionExecuted()
}
