/*
 * Treats a permission as active only when its status is VALID.
 */
@file:JvmName("PermissionDataKt")

package com.meltarix.portal.ui.smartinbox

fun PermissionData.isActive(): Boolean {
    return state == PermissionStatus.VALID
}
