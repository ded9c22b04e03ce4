/*
 * Three-state permission status with integer codes; fromBoolean yields only VALID or INVALID.
 */
package com.meltarix.portal.ui.smartinbox

enum class PermissionStatus(val value: Int) {
    VALID(1),
    INVALID(0),
    UNKNOWN(-1);

    companion object {
        fun fromBoolean(isValid: Boolean): PermissionStatus {
            return if (isValid) VALID else INVALID
        }
    }
}
