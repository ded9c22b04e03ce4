/*
 * Holds one analytics event's descriptive fields plus a list of AdditionalTracking2Info extras.
 * Its toString prints the enums by their string values rather than their names.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AnalyticsEvent(
    val contentName: String?,
    val type: BusinessEventType?,
    val componentPath: String?,
    val parent: String?,
    val applicationArea: ApplicationArea?,
    val extras: List<AdditionalTracking2Info>
) {
    /**
     * For example, type USER_ACTION prints as type=useraction, and a null type prints as
     * type=null.
     */
    override fun toString(): String {
        return "AnalyticsEvent(" +
                "contentName=$contentName, " +
                "type=${type?.value}, " +
                "componentPath=$componentPath, " +
                "parent=$parent, " +
                "applicationArea=${applicationArea?.value}, " +
                "extras=$extras)"
    }

    @JvmInline
    value class Name(
        val value: String
    )
}
