package com.meltarix.portal.android.lib.util

import android.net.Uri

/**
 * Callable on a null Uri; a Uri whose string form is empty also counts.
 */
fun Uri?.isNullOrEmpty() = this == null || this.toString().isEmpty()
