/*
 * Carries the title, description and action labels shown in a dialog.
 */
package com.meltarix.portal.android.looksui.components

data class DialogData(
    val title: String,
    val description: String,
    val actionOne: String,
    val actionTwo: String = ""
)
