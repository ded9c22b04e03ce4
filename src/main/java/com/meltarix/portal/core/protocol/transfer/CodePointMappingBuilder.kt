package com.meltarix.portal.core.protocol.transfer

import android.util.SparseIntArray

/**
 * Placeholder: the table that maps the code points of the iPhone Shift_JIS emoji to Unicode is not
 * in the first commit, so [array] is empty and MimeUtility passes every code point through.
 */
object CodePointMappingBuilder {
    @JvmField
    val array = SparseIntArray()
}
