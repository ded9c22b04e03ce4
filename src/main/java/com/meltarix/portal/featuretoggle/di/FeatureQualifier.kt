package com.meltarix.portal.featuretoggle.di

import com.meltarix.portal.featuretoggle.FeatureEnum
import javax.inject.Qualifier

/**
 * Marks an injected flag as the on/off state of the given feature.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureQualifier(val feature: FeatureEnum)
