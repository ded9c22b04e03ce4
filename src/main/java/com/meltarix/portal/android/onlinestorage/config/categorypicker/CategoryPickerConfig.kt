package com.meltarix.portal.android.onlinestorage.config.categorypicker

/**
 * The category picker's configuration, read from its store. The object graph hands it to the file
 * module.
 */
class CategoryPickerConfig(private val store: CategoryPickerConfigStore)
