package com.meltarix.portal.network

/**
 * A helper class that is responsible to be the storage of the registered service
 */
class TypeMap(services: Map<Class<*>, MailCommunicator.Service<*>>) {

    val map: MutableMap<Class<*>, MailCommunicator.Service<*>> = mutableMapOf()

    init {
        // Entries are copied, so later changes to services do not show up here.
        map.putAll(services)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(type: Class<T>): MailCommunicator.Service<T>? {
        // Lookup is by exact Class key; a missing entry gives null.
        return map[type] as? MailCommunicator.Service<T>
    }
}
