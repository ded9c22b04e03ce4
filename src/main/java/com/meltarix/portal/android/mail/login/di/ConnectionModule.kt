package com.meltarix.portal.android.mail.login.di

import android.content.Context
import dagger.Module

/**
 * Dagger module holding the Context supplied when the module is constructed.
 */
@Module
class ConnectionModule(private val context: Context)
