package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.content.Context

/**
 * Holds the given Context in a public property and declares no behavior.
 */
class FolderManagerOpener(val context: Context)
