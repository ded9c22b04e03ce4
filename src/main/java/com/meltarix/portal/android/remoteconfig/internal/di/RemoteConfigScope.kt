package com.meltarix.portal.android.remoteconfig.internal.di

import javax.inject.Scope

/** One instance per remote config component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class RemoteConfigScope
