package com.meltarix.portal.android.database.room.entities

/**
 * Minimum entity only containing the information required for setting the star attribute.
 */
internal data class MailStarredEntity(
    val id: Long = 0,
    val isStarred: Boolean = false
)
