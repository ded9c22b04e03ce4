/*
 * Exposes a preferences DataStore on any Context, under the JVM class name FedCMModuleKt.
 */
@file:JvmName("FedCMModuleKt")

package com.meltarix.portal.android.mail.login.fedcm.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps a single instance, so every caller shares one FedCMConfig file.
 */
val Context.fedCMDataStore: DataStore<Preferences> by preferencesDataStore(name = "FedCMConfig")
