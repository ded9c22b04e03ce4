/*
 * Holds one process-wide injection component, which must be assigned before anything reads it.
 */
package com.meltarix.portal.android.mail.uppnative

import com.meltarix.portal.android.mail.uppnative.di.DaggerUppNativeInjectionComponent.UppNativeInjectionComponentImpl

object UppNativeModule {

    lateinit var uppNativeComponent: UppNativeInjectionComponentImpl
}
