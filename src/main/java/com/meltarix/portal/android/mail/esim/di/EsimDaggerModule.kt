/*
 * Declares a Dagger module that has no provider methods of its own.
 */
package com.meltarix.portal.android.mail.esim.di

import dagger.Module

@Module
class EsimDaggerModule
