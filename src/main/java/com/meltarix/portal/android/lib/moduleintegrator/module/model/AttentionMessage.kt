/*
 * Immutable message record holding priority, tab type, id and expiration value; data-class
 * equality compares all four fields.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module.model

data class AttentionMessage(
    val priority: Priority,
    val type: Type,
    val id: Int,
    val expirationDate: Long,
) {
    enum class Priority {
        LOW, MEDIUM, HIGH, CRITICAL
    }

    enum class Type {
        CLOUD_TAB, NEWS_TAB
    }
}
