package com.meltarix.portal.android.onlinestorage.config.categorypicker

/**
 * The category picker's configuration, read from its store. The object graph hands it to the file
 * module and the test group provider.
 */
class CategoryPickerConfig(private val store: CategoryPickerConfigStore)
