package com.meltarix.portal.android.mail.ana.channel

/**
 * Outcome of resolving a link: an [Action], a [Fallback] or an [Ignore].
 */
sealed interface Resolution
