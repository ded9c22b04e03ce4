/*
 * Plain holder that wraps one FeatureModulesInitializer under its own distinct type.
 */
package com.meltarix.portal.module_init

class FeatureModulesInitializerRef(val initializer: FeatureModulesInitializer)
