package com.meltarix.portal.android.mail.ucl.request

import com.meltarix.portal.android.mail.smadi2.data.network.pcl.ActionResponse
import com.meltarix.portal.android.mail.ucl.domain.Action

/**
 * Keeps the text and the target URI unchanged.
 */
fun ActionResponse.toPclActionModuleData(): Action = Action(
    text = text,
    targetURI = targetURI
)
