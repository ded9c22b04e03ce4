/*
 * Parser that stores an Rfc822TokenizerWrapper; the AtomQuoter is only a constructor parameter and
 * is not kept.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import com.meltarix.portal.android.mail.commons.util.AtomQuoter

@Suppress("UnusedPrivateProperty")
class AddressParser(
    private val rfc822TokenizerWrapper: Rfc822TokenizerWrapper,
    quoter: AtomQuoter
)
