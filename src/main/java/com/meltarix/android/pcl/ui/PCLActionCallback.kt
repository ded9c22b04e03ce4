package com.meltarix.android.pcl.ui

import com.meltarix.android.pcl.model.PCLMessage

/**
 * Told when a PCL was closed or its action ended; every member is optional.
 */
interface PCLActionCallback {
    fun onPCLClosed() {}

    /**
     * Closes the view that shows the PCL.
     */
    fun close() {}

    fun onPCLActionSuccess(message: PCLMessage) {}

    fun onPCLActionCancelled(message: PCLMessage) {}

    fun onPCLActionError(message: PCLMessage, throwable: Throwable) {}
}
