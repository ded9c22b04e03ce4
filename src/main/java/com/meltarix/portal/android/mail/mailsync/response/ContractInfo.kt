/*
 * Pairs a category with a subCategory; both strings are required and non-null.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class ContractInfo(
    val category: String,
    val subCategory: String
)
