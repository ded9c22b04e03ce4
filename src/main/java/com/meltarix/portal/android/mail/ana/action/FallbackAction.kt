package com.meltarix.portal.android.mail.ana.action

import com.meltarix.portal.android.mail.ana.uri.TargetUri

/**
 * OpenInSystem and OpenInBrowser carry the link as a raw string, while HandleUpdate carries an
 * already parsed TargetUri.
 */
sealed interface FallbackAction {
    /**
     * Opens the link through the system
     * @param [uriToOpen] link to be opened
     */
    data class OpenInSystem(val uriToOpen: String) : FallbackAction

    /**
     * Opens the link through a browser
     * @param [uriToOpen] link to be opened
     */
    data class OpenInBrowser(val uriToOpen: String) : FallbackAction

    /**
     * The app is expected to handle the link itself
     * @param [sourceUri] link to be handled
     */
    data class HandleUpdate(val sourceUri: TargetUri) : FallbackAction
}
