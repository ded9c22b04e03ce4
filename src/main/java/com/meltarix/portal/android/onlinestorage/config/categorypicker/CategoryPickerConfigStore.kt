package com.meltarix.portal.android.onlinestorage.config.categorypicker

import android.content.Context

/**
 * Where the category picker's configuration is kept; the object graph builds it from the
 * application context.
 */
class CategoryPickerConfigStore(private val context: Context)
