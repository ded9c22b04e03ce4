/*
 * Pairs a spinner entry's title and icon resource with its value.
 */
package com.meltarix.portal.android.onlinestorage.shares.spinner

class SpinnerItemModel<T>(val title: String, val iconRes: Int, val item: T)
