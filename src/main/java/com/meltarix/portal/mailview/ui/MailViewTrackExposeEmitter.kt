/*
 * Ignores the emitted Unit and just calls trackMailViewExpose.
 */
package com.meltarix.portal.mailview.ui

internal suspend fun MailViewFragment.emitTrackExpose(t: Unit) {
    trackMailViewExpose()
}
