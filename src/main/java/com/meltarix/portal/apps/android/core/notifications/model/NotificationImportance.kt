/*
 * Mirrors Android notification importance levels as integers, from Unspecified at -1000 through
 * Max at 5.
 */
package com.meltarix.portal.apps.android.core.notifications.model

/**
 * @see NotificationManager documentation.
 */
public enum class NotificationImportance(public val value: Int) {
    Unspecified(-1000),
    None(0),
    Min(1),
    Low(2),
    Default(3),
    High(4),
    Max(5)
}
