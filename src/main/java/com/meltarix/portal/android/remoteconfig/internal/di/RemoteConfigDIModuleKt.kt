/*
 * Declares two Context extension properties, each backed by its own named Preferences DataStore;
 * JvmName fixes the generated Java class name.
 */
@file:JvmName("RemoteConfigDIModuleKt")

package com.meltarix.portal.android.remoteconfig.internal.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.remoteConfigDebugDataStore by preferencesDataStore(name = "remoteConfigDebugDataStore")

val Context.debugOverridesDataStore by preferencesDataStore(name = "remoteConfigDebugOverrides")
