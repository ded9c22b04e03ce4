/*
 * Maps each known setting to the key string sent to the settings service.
 */
package com.meltarix.portal.network.modulecommunicators

sealed class Setting(val key: String) {
    object OneInboxActive : Setting("oneinbox-active")
}
