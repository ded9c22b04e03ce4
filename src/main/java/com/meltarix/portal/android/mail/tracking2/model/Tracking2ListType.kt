/*
 * Kinds of mail list for list components, each paired with a lowercase string value.
 */
package com.meltarix.portal.android.mail.tracking2.model

/**
 * List Type  for list components
 */
enum class Tracking2ListType(val value: String) {
    PHYSICAL_FOLDER("physicalfolder"),
    VIRTUAL_FOLDER("virtualfolder"),
    SEARCH("search"),
    CENTRAL_INBOX("centralinbox")
}
