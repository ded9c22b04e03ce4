/*
 * A breadcrumb record where only message and category are required and the timestamp defaults to
 * construction time.
 */
package com.meltarix.portal.android.mail.commons.tracking

import java.util.Date

data class GenericBreadcrumb(
    val level: Level = Level.DEBUG,
    val timestamp: Date = Date(),
    val type: Type = Type.DEFAULT,
    val message: String,
    val category: String,
    val data: Map<String, String> = emptyMap(),
)
