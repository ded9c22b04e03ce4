/*
 * Carries the mail uuids, folder and clicked mail id of a list click.
 */
package com.meltarix.portal.trackandtrace

internal data class MailItemClickData(
    val mailUuids: List<String>,
    val folderId: Long,
    val clickedItemMailId: Long
)
