/*
 * Notified when the web app rejects the native interface list.
 */
package com.meltarix.portal.chimera

interface HandshakeFailedCallback {
    fun onHandshakeFailed()
}
