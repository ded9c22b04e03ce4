/*
 * Data-free singleton value that is emitted to signal that an ad load finished.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad

object AdLoadFinished
