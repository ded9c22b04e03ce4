package com.meltarix.portal.android.remoteconfig.debug

/**
 * Key of a single field within a config set.
 *
 * @property configSetName name of the config set
 * @property attributeKey key of the attribute
 */
class ConfigFieldKey(
    val configSetName: String,
    val attributeKey: String,
) {
    /**
     * Equality and hashCode both use configSetName and attributeKey, so equal keys always hash
     * alike.
     */
    override fun equals(other: Any?)= (this === other || (other is ConfigFieldKey && configSetName == other.configSetName && attributeKey == other.attributeKey))

    override fun hashCode() = configSetName.hashCode() * 31 + attributeKey.hashCode()

    /**
     * Renders as "set.attribute", e.g. "mail.timeout".
     */
    override fun toString() = "$configSetName.$attributeKey"
}
