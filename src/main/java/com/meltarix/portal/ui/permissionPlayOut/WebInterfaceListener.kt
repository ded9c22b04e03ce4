package com.meltarix.portal.ui.permissionPlayOut

interface WebInterfaceListener {
    /**
     * The web interface reads this to set the WebView tag, start time tracking and launch data
     * handling.
     */
    val fragment: PermissionPlayOutDialogFragment

    /**
     * Will be triggered by JAVASCRIPT
     */
    fun showWebViewActions()

    /**
     * Will be triggered by JAVASCRIPT
     */
    fun closeWebViewActions()
}
