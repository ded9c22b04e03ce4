/*
 * Holds an optional subtitle and a required, possibly empty, bullet-point list.
 */
package com.meltarix.portal.android.mail.ucl.domain

data class Body(
    val subtitle: String?,
    val bulletPoints: List<String>
)
