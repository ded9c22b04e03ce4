/*
 * Defines the alert center's DataStore and its two boolean keys, both treated as false when unset.
 */
@file:JvmName("AlertCenterDataStoreManagerKt")

package com.meltarix.portal.android.mail.alertcenter.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

const val DEFAULT_ALERT_CENTER_ENABLED = false
/**
 * The preferencesDataStore delegate keeps one store per file name in a process, so all callers
 * share it.
 */
internal val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "alertCenterDataStore")

internal val DEBUG_DRAWER_ALERT_CENTER_ENABLED = booleanPreferencesKey("debug.drawer.alert.center.enabled")
internal val COCOS_ALERT_CENTER_ENABLED = booleanPreferencesKey("cocos.alert.center.enabled")
