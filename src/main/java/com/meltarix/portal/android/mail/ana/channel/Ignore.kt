package com.meltarix.portal.android.mail.ana.channel

/**
 * A link that did not fit into any of the other categories.
 * @param [ignoreReason] see [IgnoreReason]
 */
data class Ignore(val ignoreReason: IgnoreReason) : Resolution
