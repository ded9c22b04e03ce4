/*
 * Records one permission name and whether it is granted.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AppPermission(
    val name: String,
    val isGranted: Boolean
)
