/*
 * Pairs a folder type with a layout, so Trash shownAs Gallery gives CloudListInfo("trash",
 * "gallery").
 */
@file:JvmName("AnalyticsFolderTypeKt")

package com.meltarix.portal.android.mail.tracking2.model

infix fun AnalyticsFolderType.shownAs(layout: AnalyticsListLayout): CloudListInfo {
    return CloudListInfo(folderType = value, listLayout = layout.value)
}
