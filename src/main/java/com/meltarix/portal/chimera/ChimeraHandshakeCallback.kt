package com.meltarix.portal.chimera

/**
 * What ChimeraJsInterface needs when the handshake ends: the log tag and the listener that
 * reports a failed handshake.
 */
interface ChimeraHandshakeCallback {
    val tag: String
    val jsInterfaceListener: ChimeraJsInterface.JSInterfaceListener
}
