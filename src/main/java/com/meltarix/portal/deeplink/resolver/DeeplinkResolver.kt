package com.meltarix.portal.deeplink.resolver

import android.content.Intent
import android.net.Uri

/**
 * Turns a brand link whose first path segment it is registered for into the intent that opens it;
 * null when the link leads nowhere.
 */
interface DeeplinkResolver {
    fun resolveDeeplink(uri: Uri): Intent?
}
