package com.meltarix.portal.android.mail.trackandtrace

/**
 * The row shown for an order or mail that could not be found.
 */
class EmptyOrder : Shippable
