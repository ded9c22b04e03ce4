/*
 * Lets the activity attach an event callback on resume and detach it on pause.
 */
package com.meltarix.portal.android.mail.commons

interface EventBusDelegate {
    fun registerCallback(callback: Any)
    fun unregister()
}
