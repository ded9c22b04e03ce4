/*
 * Holds a body string and an action string, both empty by default.
 */
package com.meltarix.portal.android.mail.compose.data

data class BodyData(val body: String = "", val action: String = "")
