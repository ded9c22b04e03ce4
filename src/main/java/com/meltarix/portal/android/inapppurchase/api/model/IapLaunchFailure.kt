/*
 * Sealed Throwable types describing why a purchase launch failed.
 */
package com.meltarix.portal.android.inapppurchase.api.model

internal sealed class IapLaunchFailure(message: String) : Throwable(message) {

    class ObfuscatedUuidNotAvailable : IapLaunchFailure("Account obfuscated uuid was null or empty!")
}
