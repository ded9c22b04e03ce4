/*
 * Holds a mail's nullable text fields under an integer row id as one immutable value.
 */
package com.meltarix.portal.android.database.room.entities

/**
 * As a data class, equality and hashing compare all eleven fields, nulls included.
 */
data class MailSearchEntity(
    val rowId: Int,
    val subject: String?,
    val sender: String?,
    val from: String?,
    val replyTo: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val body: String?,
    val preview: String?,
    val hint: String?
)
