/*
 * Lists permission kinds, each with a local version string and a JSON name equal to its constant
 * name.
 */
package com.meltarix.portal.android.mail.commons.smartinbox

/**
 * The available permission types.
 */
enum class PermissionType(
    val localVersion: String,
    val jsonRepresentation: String,
) {
    SI_SMART_INBOX("1.3.0", "SI_SMART_INBOX"),
    SI_MANUAL("1.0.3", "SI_MANUAL"),
    SI_TRACK_AND_TRACE("1.0.3", "SI_TRACK_AND_TRACE"),
    SI_INTEREST_BASED_ADS("1.1.1", "SI_INTEREST_BASED_ADS"),
    ;

    /**
     * The empty companion object lets extension functions be declared on PermissionType.Companion.
     */
    companion object
}
