/*
 * Runs the blocking permissions load for one account when a Single is subscribed, and emits either
 * the result or the error. Every load asks for the same four permission types.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.permissions.api.model.Permissions

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.plugins.RxJavaPlugins

internal class PermissionsLoader(
    private val networkHandler: SmartInboxPermissionNetworkHandler,
    private val accountUUID: String
) : SingleOnSubscribe<Permissions> {

    override fun subscribe(emitter: SingleEmitter<Permissions>) {
        try {
            emitter.onSuccess(networkHandler.loadPermissionsForAccount(accountUUID, PermissionTypeQuery))
        } catch (ex: Exception) {
            // A failure after the subscriber has disposed is dropped; one the emitter can no
            // longer deliver goes to RxJava's global error handler.
            if (!emitter.isDisposed && !emitter.tryOnError(ex)) {
                RxJavaPlugins.onError(ex)
            }
        }
    }

    companion object {
        /**
         * Joins the enum names, not their JSON forms, giving
         * SI_SMART_INBOX,SI_MANUAL,SI_TRACK_AND_TRACE,SI_INTEREST_BASED_ADS.
         */
        val PermissionTypeQuery = listOf(
            PermissionType.SI_SMART_INBOX,
            PermissionType.SI_MANUAL,
            PermissionType.SI_TRACK_AND_TRACE,
            PermissionType.SI_INTEREST_BASED_ADS
        ).joinToString(separator = ",") { permType -> permType.name }
    }
}
