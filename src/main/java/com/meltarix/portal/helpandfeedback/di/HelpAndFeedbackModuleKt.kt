/*
 * Adds a Preferences DataStore to any Context, stored under the name helpAndFeedbackConfig;
 * JvmName fixes the Java facade class name.
 */
@file:JvmName("HelpAndFeedbackModuleKt")

package com.meltarix.portal.helpandfeedback.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.helpAndFeedbackDataStore: DataStore<Preferences> by preferencesDataStore(name = "helpAndFeedbackConfig")
