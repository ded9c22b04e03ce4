/*
 * List layouts whose value strings go into CloudListInfo's listLayout through shownAs.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class AnalyticsListLayout(val value: String) {
    List("list"),
    Gallery("gallery"),
    Timeline("timeline")
}
