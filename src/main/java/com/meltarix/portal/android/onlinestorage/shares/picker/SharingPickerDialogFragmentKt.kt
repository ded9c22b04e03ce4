/*
 * Looks a view up by id on first access; access before the view exists throws.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import androidx.annotation.IdRes

fun <T : View> SharingPickerDialogFragment.lazyBindView(@IdRes viewId: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<T>(viewId) }
