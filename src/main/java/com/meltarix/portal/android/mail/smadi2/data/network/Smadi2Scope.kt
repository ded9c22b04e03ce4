package com.meltarix.portal.android.mail.smadi2.data.network

import javax.inject.Scope

/** One instance per smAdi2 component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Smadi2Scope
