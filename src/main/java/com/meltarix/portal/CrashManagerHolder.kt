/*
 * Holds one CrashManager reference, set at construction and never reassigned.
 */
package com.meltarix.portal

import com.meltarix.portal.trackingcrashes.CrashManager

class CrashManagerHolder(val crashManager: CrashManager)
