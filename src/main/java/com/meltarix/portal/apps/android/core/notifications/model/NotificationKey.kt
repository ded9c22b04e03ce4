package com.meltarix.portal.apps.android.core.notifications.model

/**
 * key for reverse DNS record for owning organization
 */
@JvmInline
public value class NotificationKey(
    public val id: String
) {
    /**
     * Throws IllegalStateException if the id already carries the prefix.
     */
    init {
        // The prefix is added by [value], so the id must not carry it already.
        check(!id.startsWith("com.meltarix.portal.onlinestorage."))
    }

    /**
     * NotificationKey("OTHER").value is "com.meltarix.portal.onlinestorage.OTHER".
     */
    public val value: String get() = "com.meltarix.portal.onlinestorage.$id"
}
