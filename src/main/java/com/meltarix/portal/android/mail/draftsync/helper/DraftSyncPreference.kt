package com.meltarix.portal.android.mail.draftsync.helper

import android.content.SharedPreferences

class DraftSyncPreference(private val preferences: SharedPreferences)
