/*
 * User actions with their string values, which vary in form: SelectAll is "selectall", but
 * SetAsCover is "set-as-cover".
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("MagicNumber")
enum class AnalyticsUserActionType(val value: String) {
    Select("select"),
    Deselect("deselect"),
    Open("open"),
    Delete("delete"),
    Share("share"),
    Move("move"),
    Copy("copy"),
    Rename("rename"),
    SelectAll("selectall"),
    Download("download"),
    StopSharing("stopsharing"),
    SaveToFolder("savetofolder"),
    SetAsCover("set-as-cover")
}
