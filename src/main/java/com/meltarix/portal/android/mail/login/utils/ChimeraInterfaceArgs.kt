/*
 * Bundles the tag and JavaScript listener that ChimeraJsInterface receives as its handshake
 * callback.
 */
package com.meltarix.portal.android.mail.login.utils

import com.meltarix.portal.chimera.ChimeraHandshakeCallback
import com.meltarix.portal.chimera.ChimeraJsInterface

class ChimeraInterfaceArgs(
    override val tag: String,
    override val jsInterfaceListener: ChimeraJsInterface.JSInterfaceListener
) : ChimeraHandshakeCallback
