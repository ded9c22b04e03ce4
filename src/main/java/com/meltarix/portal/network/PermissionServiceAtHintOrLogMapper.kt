/*
 * A mapper whose mode is fixed at construction: it either reads permissionServiceAtHint from a
 * PacsAndResolver or logs a Throwable.
 */
package com.meltarix.portal.network

import com.meltarix.portal.authentication.network.PacsAndResolver

import kotlin.Unit

import timber.log.Timber

class PermissionServiceAtHintOrLogMapper(private val mapPac: Boolean) : (Any) -> Any? {
    override fun invoke(pacsOrError: Any): Any? =
        if (mapPac) (pacsOrError as PacsAndResolver).pacExposer.permissionServiceAtHint
        else {
            // In this mode the input must be a Throwable. After logging, Unit is returned instead
            // of a hint.
            Timber.e(pacsOrError as Throwable)
            Unit
        }
}
