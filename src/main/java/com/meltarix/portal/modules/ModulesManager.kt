/*
 * Holds the enabled modules in the order given, finds one by type and registers all of them for
 * push.
 */
package com.meltarix.portal.modules

import java.util.ArrayList

import timber.log.Timber

class ModulesManager(
    modulesList: List<ModulesAdapter>,
) {

    val orderedEnabledModules: ArrayList<ModulesAdapter> = ArrayList()

    init {
        for (module in modulesList) {
            orderedEnabledModules.add(module)
        }
    }

    /**
     * Returns the first module whose type equals the argument, so a later duplicate is never
     * found. null matches nothing because moduleType is non-null.
     */
    fun getEnabledModule(type: ModuleType?): ModulesAdapter? {
        return orderedEnabledModules.firstOrNull { module -> module.moduleType == type }
    }

    fun registerAllModulesForPush(fcmToken: String?) {
        orderedEnabledModules.forEach { module ->
            Timber.d("registerAllModulesForPush - %s", module.tabName)
            // A null token throws at the first module, so no module gets registered. With an empty
            // list nothing happens.
            module.registerPush(fcmToken!!)
        }
    }
}
