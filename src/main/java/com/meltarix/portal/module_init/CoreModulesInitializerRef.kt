/*
 * Plain holder that wraps one CoreModulesInitializer under its own distinct type.
 */
package com.meltarix.portal.module_init

class CoreModulesInitializerRef(val initializer: CoreModulesInitializer)
