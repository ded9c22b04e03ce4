/*
 * Resolves a string resource and shows it as a plain snackbar.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.annotation.StringRes

fun ExplorerFragment.showStringResourceSnackbar(@StringRes message: Int) {
    showSnackbar(
        getString(message),
    )
}
