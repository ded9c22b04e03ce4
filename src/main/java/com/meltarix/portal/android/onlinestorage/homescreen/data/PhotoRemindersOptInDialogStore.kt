package com.meltarix.portal.android.onlinestorage.homescreen.data

import android.content.SharedPreferences

import kotlin.time.Clock

/**
 * Takes the clock as a parameter, so callers control the time it sees.
 */
class PhotoRemindersOptInDialogStore(
    private val sharedPreferences: SharedPreferences,
    private val systemClock: Clock,
)
