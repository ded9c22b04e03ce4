package com.meltarix.portal.android.mail.ucl.request

import com.meltarix.portal.android.mail.smadi2.data.network.pcl.ActionResponse
import com.meltarix.portal.android.mail.ucl.domain.Action

/**
 * Maps targetURI to deepLinkUrl and keeps the text unchanged.
 */
fun ActionResponse.toPclActionModuleData(): Action = Action(
    text = text,
    deepLinkUrl = targetURI
)
