package com.meltarix.portal.android.mail.netid.ui

/**
 * A link from the netID web page that opens in a custom tab instead of the web view.
 */
internal data class OpenCustomTab(val url: String) : NetIdSideEffect()
