/*
 * Template for turning a Ucl into a PCLMessage. createPclMessage fills the shared fields: id,
 * type, tracking, badge and actions. It calls the subclass hooks enrich and trackingComponentName
 * for each kind's own content and tracking name.
 */
package com.meltarix.portal.android.mail.ucl.factory

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.model.UclTrackingData
import com.meltarix.portal.android.mail.ucl.domain.Pcl
import com.meltarix.portal.android.mail.ucl.domain.Ucl
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl

abstract class PclProcessor(private val uriActionProvider: UriActionProviderImpl) {

    abstract suspend fun enrich(message: PCLMessage, pcl: Pcl)
    abstract fun trackingComponentName(pcl: Pcl): String

    suspend fun createPclMessage(ucl: Ucl): PCLMessage {
        val pclMessage = PCLMessage()
        pclMessage.id = ucl.accountUuid
        pclMessage.type = 3

        val pcl = ucl.pcl
        // enrich runs before tracking and actions are built, so a subclass that throws here aborts
        // the whole message.
        enrich(pclMessage, pcl)
        val tracking = UclTrackingData(
            trackingComponentName(pcl),
            pcl.corePcl.trackingInfo?.mediaCode,
            pcl.corePcl.trackingInfo?.campaign
        )
        pclMessage.uclTrackingData = tracking

        pclMessage.isShowNewBadge = pcl.corePcl.newBadge

        val targetUri = pcl.corePcl.action.targetURI
        // Both actions receive the account UUID as their value, the same value used as the message
        // id.
        pclMessage.firstAction =
            uriActionProvider.provideAction(url = targetUri, value = ucl.accountUuid)
        pclMessage.firstActionText = pcl.corePcl.action.text
        // The primary action is always marked highlighted, and this method never highlights the
        // second action.
        pclMessage.isFirstActionHighlight = true

        // The second action and its text are set only when a secondary action exists.
        pcl.corePcl.secondaryAction?.let {
            pclMessage.secondAction = uriActionProvider.provideAction(url = it.targetURI, value = ucl.accountUuid)
            pclMessage.secondActionText = it.text
        }
        return pclMessage
    }
}
