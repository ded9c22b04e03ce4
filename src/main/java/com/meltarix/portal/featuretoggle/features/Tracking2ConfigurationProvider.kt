package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.Tracking2DataStoreManager

import dagger.Lazy

/**
 * Hands the tracking2 settings store to the tracking module; the store is created on first use.
 */
class Tracking2ConfigurationProvider(val dataStoreManager: Lazy<Tracking2DataStoreManager>)
