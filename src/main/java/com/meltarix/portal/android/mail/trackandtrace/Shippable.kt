package com.meltarix.portal.android.mail.trackandtrace

/**
 * Anything the order list shows as a row: an order, a mail, a section header or an ad.
 */
interface Shippable
