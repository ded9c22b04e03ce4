package com.meltarix.portal.android.mail.uppnative.enrichers

import android.content.Context
import com.meltarix.portal.android.mail.uppnative.R

/**
 * Reads the parts of the pre-defined successUri from the resources.
 */
class SuccessUriEnricher(context: Context) {
    /**
     * Scheme, host and path are read once at construction, so later configuration changes are not
     * picked up.
     */
    val successUriScheme = context.resources.getString(R.string.successUri_scheme)
    val successUriHost = context.resources.getString(R.string.successUri_host)
    val successUriPath = context.resources.getString(R.string.successUri_path)
}
