/*
 * Declares the injection point for UppNativeActivity and a preferences store reachable from any
 * Context.
 */
package com.meltarix.portal.android.mail.uppnative.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.android.mail.uppnative.ui.UppNativeActivity

interface UppNativeInjectionComponent {
    fun inject(activity: UppNativeActivity)

    class UppNativeProvisionModule
}

/**
 * The delegate yields one shared store for this file name.
 */
val Context.uppNativeDataStore by preferencesDataStore(name = "uppnative_feature_datastore")
