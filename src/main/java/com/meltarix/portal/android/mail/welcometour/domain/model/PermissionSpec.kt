/*
 * Holds the permission names a screen requires; Empty stands for a screen that requires none.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

data class PermissionSpec(
    val permissions: Set<String>,
) {
    companion object {
        @JvmField
        val Empty = PermissionSpec(emptySet())
    }
}
