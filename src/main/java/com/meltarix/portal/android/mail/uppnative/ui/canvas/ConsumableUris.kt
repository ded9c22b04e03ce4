/*
 * Holds two nullable URIs, success and received; either may be absent.
 */
package com.meltarix.portal.android.mail.uppnative.ui.canvas

import android.net.Uri

data class ConsumableUris(val successUri: Uri?, val receivedUri: Uri?)
