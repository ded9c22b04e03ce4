package com.meltarix.portal.android.onlinestorage.shares

/**
 * A share counts as expired only once the device clock passes its expiration moment.
 */
class ShareExpirityDecider {
    companion object {
        // -1 marks a share that never expires
        @JvmStatic
        fun isExpired(expirationMillis: Long) =
            expirationMillis != -1L && System.currentTimeMillis() > expirationMillis
    }
}
