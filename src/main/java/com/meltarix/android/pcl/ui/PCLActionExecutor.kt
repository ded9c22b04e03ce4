package com.meltarix.android.pcl.ui

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage

/**
 * Runs the actions of PCLs for the hosting module.
 */
interface PCLActionExecutor {
    /**
     * @return true when the click is to be recorded and reported, false when the message is to be
     * deleted.
     */
    fun executeAction(uri: Uri): Boolean

    fun pclShown(pclMessage: PCLMessage)

    fun pclClosed(pclMessage: PCLMessage)

    fun actionClicked(pclMessage: PCLMessage)
}
