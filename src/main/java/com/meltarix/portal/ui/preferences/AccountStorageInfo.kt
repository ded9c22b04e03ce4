/*
 * Holds a storage label's text and its color, both as strings.
 */
package com.meltarix.portal.ui.preferences

data class AccountStorageInfo(val storageLabelText: String, val storageColor: String)
