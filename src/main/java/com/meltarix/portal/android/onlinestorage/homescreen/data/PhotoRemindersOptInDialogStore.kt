/*
 * Holds the shared preferences and clock it is given, and declares no behaviour of its own.
 */
package com.meltarix.portal.android.onlinestorage.homescreen.data

import android.content.SharedPreferences

import kotlin.time.Clock

class PhotoRemindersOptInDialogStore(
    internal val sharedPreferences: SharedPreferences,
    internal val systemClock: Clock,
)
