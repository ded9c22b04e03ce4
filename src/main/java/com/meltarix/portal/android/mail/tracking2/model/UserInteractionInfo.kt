package com.meltarix.portal.android.mail.tracking2.model

/**
 * Optional component info data class
 * @property componentPath String
 * @property componentLabel String?
 * @property componentName String?
 * @property targetUrl String?
 * @property componentResultState String?
 * @property eventType String?
 * @property userAction String?
 * @property userActionObject String?
 * @property componentVariant String?
 * @property componentBadge String?
 * @property componentStatus ComponentStatus?
 *
 *
 */
data class UserInteractionInfo constructor(
    val componentPath: String,
    val componentLabel: String? = null,
    val componentName: String? = null,
    val targetUrl: String? = null,
    val componentResultState: String? = null,
    val eventType: String? = null,
    val userAction: String? = null,
    val userActionObject: String? = null,
    val componentVariant: String? = null,
    val componentBadge: String? = null,
    val componentStatus: ComponentStatus? = null,
) : AdditionalTracking2Info
