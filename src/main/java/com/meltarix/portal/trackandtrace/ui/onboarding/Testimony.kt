/*
 * A testimonial entry in which empty texts and a photoRes of -1 count as absent, as in the
 * no-argument constructor.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.annotation.DrawableRes

data class Testimony(val name: String, val text: String, @DrawableRes val photoRes: Int) {
    val hasName = name.isNotEmpty()
    val hasText = text.isNotEmpty()
    val hasPhoto = photoRes != -1

    constructor() : this("", "", -1)
}
