/*
 * Successful response type that carries only the message it answers.
 */
package com.meltarix.portal.android.mail.login.webauthentication.chimera

import com.meltarix.portal.chimera.model.Message

data class Resolved(override val message: Message) : ChimeraResponse
