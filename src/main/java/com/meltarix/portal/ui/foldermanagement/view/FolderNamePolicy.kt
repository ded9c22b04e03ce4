/*
 * Gives each naming policy a maximum length and an allowed-character pattern; WEBDE's ".*" accepts
 * any characters.
 */
package com.meltarix.portal.ui.foldermanagement.view

import kotlin.text.Regex

enum class FolderNamePolicy(val maxLength: Short, val validChars: Regex) {
    EUE(128, Regex("[a-zA-Z0-9äöüÄÖÜß@ _\\-.]+")),
    GMX(60, Regex("[a-zA-Z0-9\\u00a1-\\u00ff .\\-_@]+")),
    WEBDE(128, Regex(".*")),
    COMMON(60, Regex("[a-zA-Z0-9äöüÄÖÜß@ _\\-.]+"));

    companion object {}
}
