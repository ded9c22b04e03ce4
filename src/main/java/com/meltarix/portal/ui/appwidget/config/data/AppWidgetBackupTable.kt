package com.meltarix.portal.ui.appwidget.config.data

/**
 * Widget configuration row used as intermediary storage when creating a backup.
 */
internal data class AppWidgetBackupTable(val id: Int, val accountId: Int, val folderId: Int, val isCompact: Boolean)
