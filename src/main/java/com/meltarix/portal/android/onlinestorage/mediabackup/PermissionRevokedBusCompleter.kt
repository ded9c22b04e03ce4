/*
 * Completes the shared revoked-event subject whenever invoked, ignoring the flag it receives.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

internal class PermissionRevokedBusCompleter(private val bus: SingleEventStoragePermissionRevokedEventBus) :
    (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        bus.bus.onComplete()
    }
}
