package com.meltarix.portal.android.mail.trackandtrace

/**
 * Convert trackAndTrace data into different display types.
 */
class ShippableConverter()
