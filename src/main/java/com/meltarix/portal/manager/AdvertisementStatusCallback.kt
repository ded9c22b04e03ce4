package com.meltarix.portal.manager

// Maps the flag to the advertisement status code
fun Boolean.asAdvertisementStatus(): Int = when (this) {
    // No input maps to 0. True gives 2 and false gives 1.
    true -> 2
    false -> 1
}
