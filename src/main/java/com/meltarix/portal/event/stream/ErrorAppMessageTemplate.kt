/*
 * Groups the integer parts of an error message; numberOfAffected defaults to one.
 */
package com.meltarix.portal.event.stream

data class ErrorAppMessageTemplate(
    val numberOfAffected: Int = 1,
    val subject: Int,
    val operation: Int,
    val error: Int,
    val userAction: Int,
)
