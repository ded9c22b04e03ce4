package com.meltarix.portal.repository

import android.content.Context
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.time.Duration.Companion.minutes

private val Context.datastore by preferencesDataStore(
    name = "MailSettingsRepository"
)

private val ONE_INBOX_ACTIVE_UNSYNCED_ACCOUNTS =
    stringSetPreferencesKey("OneInboxActiveUnsyncedAccounts")

/**
 * 60 minutes is 3,600,000 ms, well within Int range, so toInt() loses nothing.
 */
private val MIN_TIME_BETWEEN_SYNC = 60.minutes.inWholeMilliseconds.toInt()
