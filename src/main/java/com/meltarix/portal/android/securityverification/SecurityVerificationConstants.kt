/*
 * Holds a single shared constant naming the security flow.
 */
package com.meltarix.portal.android.securityverification

object SecurityVerificationConstants {
    const val SECURITY_FLOW = "SecurityFlow"
}
