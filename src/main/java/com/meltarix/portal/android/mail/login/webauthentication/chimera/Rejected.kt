/*
 * Failed response type holding the answered message and the error that rejected it.
 */
package com.meltarix.portal.android.mail.login.webauthentication.chimera

import com.meltarix.portal.chimera.model.Message

data class Rejected(override val message: Message, val error: Throwable) : ChimeraResponse
