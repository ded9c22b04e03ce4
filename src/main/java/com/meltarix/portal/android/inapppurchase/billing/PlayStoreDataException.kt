/*
 * Wraps connection or query failures from fetching Play Store data.
 */
package com.meltarix.portal.android.inapppurchase.billing

internal class PlayStoreDataException(message: String?, cause: Throwable?) : Exception(message, cause)
