/*
 * Turns a loaded Permissions into a stream that emits each entry of its content in order, each
 * localized through the network handler; empty content completes without items.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.permissions.api.model.Permissions

import io.reactivex.Observable

internal class PermissionsObservableMapper(private val networkHandler: SmartInboxPermissionNetworkHandler) :
    (Permissions) -> Observable<PermissionData> {
    override fun invoke(permissions: Permissions): Observable<PermissionData> {
        return Observable.fromIterable(permissions.content)
            .map { networkHandler.localizePermissions(it) }
    }
}
