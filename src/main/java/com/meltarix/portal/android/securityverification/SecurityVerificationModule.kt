/*
 * Keeps one process-wide injection component; it must be assigned before its first read, or access
 * throws.
 */
package com.meltarix.portal.android.securityverification

import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionComponent

object SecurityVerificationModule {
    @JvmStatic
    lateinit var component: SecurityVerificationInjectionComponent
}
