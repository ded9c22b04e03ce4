/*
 * Request body for one measurement's group, durations and properties; @Keep protects it from code
 * shrinking.
 */
package com.meltarix.portal.android.lib.appmon.backend

import androidx.annotation.Keep

@Keep
internal data class AppMonDurationsBody(val group: String,
                                        val durations: Map<String, Long>,
                                        val properties: Map<String, String>)
