/*
 * Class with no members, passed to AddressParser as its tokenizer wrapper.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

class Rfc822TokenizerWrapper
