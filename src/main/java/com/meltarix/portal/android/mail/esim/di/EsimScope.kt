package com.meltarix.portal.android.mail.esim.di

import javax.inject.Scope

/** One instance per eSIM component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EsimScope
