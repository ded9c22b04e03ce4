package com.meltarix.portal.pcl.actions

import android.net.Uri

import com.meltarix.portal.pcl.MailPCLActionExecutor

/**
 * Handler for one PCL action name, registered in PCLActions. An implementation may return without
 * touching the callback, e.g. when a required ID is missing.
 */
interface OnPclAction {
    /**
     * Execute the action.
     *
     * @param uri                   the [Uri] associated with the method call
     * @param pclId                 the PCL identifier associated with the action
     * @param isPclIdMandatory      specifies if the PCL ID needs to be present for this call to execute the action
     * @param callback              the callback on which to call back to once done
     */
    fun execute(uri: Uri, pclId: String?,
                isPclIdMandatory: Boolean, callback: MailPCLActionExecutor.PCLActionExecutorCallback)
}
