package com.meltarix.portal.android.mail.login.webauthentication.chimera

import com.meltarix.portal.chimera.model.Message

/**
 * The outcome of a call from the web page: Resolved or Rejected, each with the message to answer.
 */
sealed interface ChimeraResponse {
    val message: Message
}
