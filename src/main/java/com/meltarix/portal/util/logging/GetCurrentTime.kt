/*
 * Supplies the current local date-time; the companion Default reads the system clock.
 */
package com.meltarix.portal.util.logging

import java.time.LocalDateTime

fun interface GetCurrentTime {
    operator fun invoke(): LocalDateTime

    companion object Default : GetCurrentTime {
        override fun invoke(): LocalDateTime = LocalDateTime.now()
    }
}
