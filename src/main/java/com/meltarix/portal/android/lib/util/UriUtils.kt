/*
 * Reports whether a Uri is null or has an empty string form, and a false result smart-casts the
 * receiver to non-null.
 */
package com.meltarix.portal.android.lib.util

import android.net.Uri
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun Uri?.isNullOrEmpty(): Boolean {
    contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.toString().isEmpty()
}
