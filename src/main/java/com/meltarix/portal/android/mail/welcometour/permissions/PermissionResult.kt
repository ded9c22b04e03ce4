/*
 * The outcome of a welcome tour permission request, one of three constants.
 */
package com.meltarix.portal.android.mail.welcometour.permissions

enum class PermissionResult {
    ALLOWED,
    DENIED,
    LIMITED_ALLOWED,
}
