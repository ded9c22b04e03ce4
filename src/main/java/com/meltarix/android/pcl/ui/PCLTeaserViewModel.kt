/*
 * Exposes the fields a big teaser screen shows for one message, read once at construction, along
 * with the delegate and settings button color passed in.
 */
package com.meltarix.android.pcl.ui

import com.meltarix.android.pcl.model.PCLMessage

/**
 * View Model for [PCLBigTeaserFragment].
 */
data class PCLTeaserViewModel(val actionDelegate: PCLActionDelegate, val pclMessage: PCLMessage, val settingsButtonColor: Int) {
    val headlineText: String? = pclMessage.headline
    val action: String? = pclMessage.firstAction
    val actionText: String? = pclMessage.firstActionText
    val imageUrl: String? = pclMessage.imageUrl
    val iconUrl: String? = pclMessage.iconUrl
    /**
     * The subtitle wins when it is non-null, even if empty; otherwise the body text is used.
     */
    val text: String?= if(pclMessage.subtitle != null) pclMessage.subtitle else pclMessage.text

    var pclActionCallbackListener: PCLBigTeaserFragment? = null
}
