/*
 * Declares the Context delegate that owns the welcome tour preferences file, which
 * WelcomeTourDataStoreImpl reads and writes.
 */
@file:JvmName("WelcomeTourDataStoreKt")

package com.meltarix.portal.android.mail.welcometour.data.store

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate hands every Context the same DataStore instance for this file.
 */
internal val Context.onBoardingFlavourDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "welcome_tour_datastore",
)
