/*
 * Adapts PermissionsObservableMapper to RxJava's Function so getPermissions can pass it to
 * flatMapObservable; it only forwards the loaded Permissions to that mapper.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.permissions.api.model.Permissions

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class PermissionsFlatMapper(private val observableMapper: PermissionsObservableMapper) :
    Function<Permissions, ObservableSource<PermissionData>> {
    override fun apply(permissions: Permissions): ObservableSource<PermissionData> = observableMapper(permissions)
}
