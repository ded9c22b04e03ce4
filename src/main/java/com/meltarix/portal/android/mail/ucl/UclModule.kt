/*
 * Holds one mutable, process-wide slot for the injection component, which stays null until
 * something assigns it.
 */
package com.meltarix.portal.android.mail.ucl

import com.meltarix.portal.android.mail.ucl.di.DaggerUclInjectionComponent.UclInjectionComponentImpl

object UclModule {
    var uclInjectionComponent: UclInjectionComponentImpl? = null
}
