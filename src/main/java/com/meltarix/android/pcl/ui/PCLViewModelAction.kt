/*
 * Sealed set of actions the item view model emits; AnaAction carries the resolution, the message
 * and which button was tapped.
 */
package com.meltarix.android.pcl.ui

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.mail.ana.channel.Resolution

sealed interface PCLViewModelAction{
    class AnaAction(val resolution:Resolution,val pclMessage: PCLMessage,val pclActionType:PclActionType):PCLViewModelAction
}
