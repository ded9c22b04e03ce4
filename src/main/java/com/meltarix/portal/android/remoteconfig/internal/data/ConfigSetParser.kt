package com.meltarix.portal.android.remoteconfig.internal.data

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.remoteconfig.debug.ConfigFieldKey
import com.meltarix.portal.android.remoteconfig.debug.ConfigFieldType
import com.meltarix.portal.android.remoteconfig.debug.FieldSchema
import com.meltarix.portal.android.remoteconfig.debug.isHiddenFromReflection
import com.meltarix.portal.android.remoteconfig.debug.isSupported
import com.meltarix.portal.android.remoteconfig.internal.data.extensions.ReflectiveJsonCodec
import com.meltarix.portal.android.remoteconfig.internal.data.local.StoredConfigDto
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigAttributeDto
import com.meltarix.portal.android.remoteconfig.models.ConfigDefaultsFactory
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig
import com.meltarix.portal.authentication.login.AppBrand
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber

/**
 * Bridge between [RemoteConfig] models and the SDK's JSON-based config attributes, using Kotlin reflection.
 *
 *  - [parseAttributes] constructs a config object from SDK attributes (JSON -> constructor call).
 *  - [serializeAttributes] turns a config object back into SDK attributes (object -> JSON).
 *  - [applyOverrides] serialize -> merge overrides -> parse, all JSON-based.
 *
 * Values are encoded and decoded through the [ReflectiveJsonCodec]; the supported parameter types are
 * described by [FieldSchema] (see `isSupported`).
 *
 * The object graph is discovered via constructor parameters.
 * Annotations: `@JsonRootName` on data classes selects the config-set name in the SDK, `@JsonProperty` on a
 * constructor parameter selects its attribute key.
 *
 * @param T The RemoteConfig type this parser handles.
 * @param configClass The data class (model) used to reflectively read/create instances.
 * @param appBrand The app brand used to resolve defaults (e.g. `AppBrand.WEB_DE`).
 * @param factory Creates the default instance via `ConfigDefaultsFactory.resolveDefault(appBrand, accountBrand)`.
 */
internal class ConfigSetParser<T : RemoteConfig>(
    val configClass: KClass<T>,
    val appBrand: AppBrand,
    val factory: ConfigDefaultsFactory<T>
) {

    data class ParamMeta<T>(
        val param: KParameter,
        val attributeKey: String,
        /** Discovered wire shape of the parameter (see [FieldSchema]). */
        val schema: FieldSchema,
        /** Read accessor from the matching property; a safe no-op (always null) when no property matches. */
        val propGetter: (T) -> Any?
    )

    /** Name of this config set in the SDK, from the `@JsonRootName` annotation. */
    val configSetName: String = configClass.annotations
        .filterIsInstance<JsonRootName>()
        .firstOrNull()?.value?.takeIf { it.isNotEmpty() }
        ?: error("Cannot infer config name for ${configClass.simpleName}. " +
                "Class is missing annotation @JsonRootName!")

    /**
     * Throws IllegalStateException when there is no primary constructor. Outside `paramMetas`
     * (which checks first) it is only reached inside the try in `parseAttributes`, so that case
     * yields the default config.
     */
    val constructor: KFunction<T> by lazy {
        checkNotNull(configClass.primaryConstructor)
    }

    /**
     * Lazy, so `validateModel` logs once per parser, on first access. A hidden class or one
     * without a primary constructor yields no metadata.
     */
    val paramMetas: List<ParamMeta<T>> by lazy {
        validateModel()
        if (isHiddenFromReflection(configClass)) return@lazy emptyList()
        if (configClass.primaryConstructor == null) return@lazy emptyList()
        val propByName = configClass.memberProperties
            .associateBy { it.name }

        constructor.parameters.mapNotNull { param ->
            val jsonProp = param.annotations.filterIsInstance<JsonProperty>().firstOrNull()
            // An empty `@JsonProperty` value falls back to the parameter name. Parameters without
            // a name are dropped, so `callBy` needs a Kotlin default for them or it throws.
            val attributeKey = jsonProp?.value?.takeIf { it.isNotEmpty() }
                ?: param.name ?: return@mapNotNull null
            // Looked up by parameter name, not attribute key, since properties carry the Kotlin
            // name. A parameter that is not a property always reads null, so its fallback value is
            // null.
            val prop = propByName[param.name]
            val accessor: (T) -> Any? = prop?.let { p -> { o -> p.get(o) } } ?: { _ -> null }
            ParamMeta(param, attributeKey, FieldSchema.from(param.type, 0), accessor)
        }
    }

    /**
     * Only these are serialized and overridable. `parseAttributes` still visits every param,
     * passing the default for unsupported ones.
     */
    val supportedMetas: List<ParamMeta<T>> by lazy {
        paramMetas.filter { it.schema.isSupported() }
    }

    /**
     * Returns [defaultConfig] with the debug overrides applied whose keys are prefixed with this
     * config-set name. Values for lists and objects are JSON.
     *
     * Fail-safe: any unexpected failure falls back to [defaultConfig] unchanged, so a broken override
     * can never crash the app.
     */
    fun applyOverrides(defaultConfig: T, overrides: Map<String, String>, accountBrand: AccountBrand?): T {
        // Catches Exception only; Errors still propagate.
        return try {
            applyOverridesUnsafe(defaultConfig, overrides, accountBrand)
        } catch (e: Exception) {
            Timber.e(e, "applyOverrides: failed for ${configClass.simpleName}, returning the config unchanged")
            defaultConfig
        }
    }

    /** Non-fail-safe core of [applyOverrides]; may throw on a malformed override. */
    fun applyOverridesUnsafe(defaultConfig: T, overrides: Map<String, String>, accountBrand: AccountBrand?): T {
        // Splits at the first dot: "set.a.b" gives set "set" and attribute "a.b". Keys with no
        // dot, a leading dot or a trailing dot are ignored.
        val myOverrides = overrides.mapNotNull { (key, value) ->
            val dot = key.indexOf(".")
            if (dot <= 0 || dot == key.length - 1) return@mapNotNull null
            ConfigFieldKey(key.substring(0, dot), key.substring(dot + 1)) to value
        }.filter { (k, _) -> k.configSetName == configSetName }
            .associate { (k, v) -> k.attributeKey to v }
        // Returns the same instance, skipping the reflective round trip when nothing targets this
        // set.
        if (myOverrides.isEmpty()) return defaultConfig

        val metaByKey = supportedMetas.associateBy { it.attributeKey }
        val jsonOverrides = myOverrides.mapNotNull { (key, v) ->
            val meta = metaByKey[key] ?: return@mapNotNull null
            val fieldType = when (val schema = meta.schema) {
                is FieldSchema.Primitive -> schema.type
                is FieldSchema.ListOf -> ConfigFieldType.LIST
                is FieldSchema.Obj -> ConfigFieldType.OBJECT
                FieldSchema.Unsupported -> ConfigFieldType.STRING
            }
            // Only lists and objects are parsed as JSON. Primitive overrides are wrapped as raw
            // JSON strings, e.g. "42", and the codec decides whether that fits the parameter type.
            val element = when (fieldType) {
                ConfigFieldType.OBJECT, ConfigFieldType.LIST -> try {
                    Json.decodeFromString<JsonElement>(v)
                } catch (e: SerializationException) {
                    Timber.e(e, "applyOverrides: invalid JSON override for '${meta.attributeKey}'")
                    null
                }

                else -> JsonPrimitive(v)
            } ?: return@mapNotNull null
            // Only keep overrides that actually decode against the parameter's type.
            if (ReflectiveJsonCodec.decode(element, meta.param.type) != null) {
                key to element
            } else {
                Timber.e(
                    "applyOverrides: override '${v}' of '${meta.attributeKey}' is not a valid ${meta.param.type}"
                )
                null
            }
        }.toMap()

        // The default's attributes come first; `plus` lets an override replace the attribute with
        // the same name.
        val merged = serializeAttributes(defaultConfig)
            .associate { it.name to it.value }
            .plus(jsonOverrides)
            .map { (name, value) -> ConfigAttributeDto(name, value) }

        // Fields missing from the merge, and a failed construction, fall back to
        // `defaultFor(accountBrand)` rather than to `defaultConfig`.
        return parseAttributes(merged, defaultFor(accountBrand))
    }

    /**
     * Decodes the config for [accountBrand] from [storedConfig], falling back to the default
     * for [accountBrand].
     */
    fun decode(storedConfig: StoredConfigDto, accountBrand: AccountBrand?): RemoteConfig {
        // Built even when the set exists, because it supplies the per-field fallback values. Only
        // the first set with this name is used.
        val default = defaultFor(accountBrand)
        return storedConfig.configSets.firstOrNull { it.name == configSetName }
            ?.configAttributes
            ?.let { parseAttributes(it, default) }
            ?: default
    }

    /**
     * Validation of the annotated model, run once when the parameter metadata is first built.
     * Logs (Timber.e) only.
     */
    private fun validateModel() {
        // The first failing check wins and only that problem is logged; nothing is thrown.
        val problem = when {
            // Hidden (private/protected): the model cannot be built by reflection.
            isHiddenFromReflection(configClass) ->
                "${configClass.simpleName} must not be private or protected: it cannot be read by reflection."

            // The attributes are populated via reflection, so a primary constructor is mandatory.
            configClass.primaryConstructor == null -> "${configClass.simpleName} must have a primary constructor."

            // Non-null here because the previous branch matched a missing constructor.
            configClass.primaryConstructor!!.parameters.any { it.name == null } ->
                "${configClass.simpleName} has an unnamed constructor parameter."

            else -> {
                val bad = configClass.primaryConstructor!!.parameters
                    .filterNot { FieldSchema.from(it.type, 0).isSupported() }
                if (bad.isEmpty()) null else buildString {
                    append("Unsupported parameter type(s) in ${configClass.simpleName}: ")
                    append(bad.joinToString { "${it.name}: ${it.type}" })
                    append(". Supported: String, Boolean, Int, Long, Double, Float, List and classes with a ")
                    append("primary constructor (public or internal, objects may not contain other objects, ")
                    append("see FieldSchema).")
                }
            }
        }
        problem?.let { Timber.e("Unsupported RemoteConfig model: $it") }
    }

    /** Resolves the app-brand default through the [factory]. */
    fun defaultFor(accountBrand: AccountBrand?): T {
        // Exhaustive `when` expression: adding a constant to either brand enum stops compilation
        // until it is mapped here.
        val appBrand = when (appBrand) {
            AppBrand.WEB_DE -> com.meltarix.portal.android.remoteconfig.models.AppBrand.WEB_DE
            AppBrand.GMX -> com.meltarix.portal.android.remoteconfig.models.AppBrand.GMX
            AppBrand.MAIL_COM -> com.meltarix.portal.android.remoteconfig.models.AppBrand.MAIL_COM
            AppBrand.ONE_AND_ONE -> com.meltarix.portal.android.remoteconfig.models.AppBrand.ONE_AND_ONE
            AppBrand.UNKNOWN -> com.meltarix.portal.android.remoteconfig.models.AppBrand.UNKNOWN
        }
        // A null account brand stays null for the factory.
        val accountBrand = accountBrand?.let {
            when (it) {
                AccountBrand.GMX -> com.meltarix.portal.android.remoteconfig.models.AccountBrand.GMX
                AccountBrand.WEBDE -> com.meltarix.portal.android.remoteconfig.models.AccountBrand.WEBDE
                AccountBrand.MAILCOM -> com.meltarix.portal.android.remoteconfig.models.AccountBrand.MAILCOM
                AccountBrand.EUE -> com.meltarix.portal.android.remoteconfig.models.AccountBrand.EUE
                AccountBrand.UNKNOWN -> com.meltarix.portal.android.remoteconfig.models.AccountBrand.UNKNOWN
                AccountBrand.GMXNET -> com.meltarix.portal.android.remoteconfig.models.AccountBrand.GMXNET
                AccountBrand.GMXCOM -> com.meltarix.portal.android.remoteconfig.models.AccountBrand.GMXCOM
            }
        }
        return factory.resolveDefault(appBrand, accountBrand)
    }

    /**
     * Builds a config object from flat SDK attributes using reflection:
     * - Supported params with an attribute -> decoded from the attribute's JSON via [ReflectiveJsonCodec].
     * - Missing, unsupported or undecodable attributes -> the default object's current value.
     * Falls back to [defaultConfig] if the object cannot be constructed.
     */
    fun parseAttributes(attributes: List<ConfigAttributeDto>, defaultConfig: T): T {
        // With duplicate attribute names, the last one wins.
        val attributeMap = attributes.associateBy { it.name }
        val args = mutableMapOf<KParameter, Any?>()
        paramMetas.forEach { meta ->
            val attribute = attributeMap[meta.attributeKey]
            val defaultValue = meta.propGetter(defaultConfig)
            // Every param in `paramMetas` gets an explicit argument, so the constructor's own
            // default values are not used for them.
            args[meta.param] = if (attribute == null || !meta.schema.isSupported()) {
                defaultValue
            } else {
                // A null result is treated as failure, so an attribute that decodes to null also
                // falls back to the default value.
                ReflectiveJsonCodec.decode(attribute.value, meta.param.type) ?: run {
                    Timber.e("autoParse: cannot parse '${meta.attributeKey}' as ${meta.param.type}")
                    defaultValue
                }
            }
        }
        // `callBy` throws on a missing required argument or a type mismatch, for example a null
        // for a non-null param with no matching property.
        return try {
            constructor.callBy(args)
        } catch (e: Exception) {
            Timber.e(e, "autoParse: failed to construct ${configClass.simpleName}")
            defaultConfig
        }
    }

    /**
     * Serializes every supported attribute of [config] as SDK [ConfigAttributeDto]s via the
     * [ReflectiveJsonCodec]; values that cannot be encoded are skipped.
     */
    fun serializeAttributes(config: T): List<ConfigAttributeDto> {
        // When `encode` returns null the attribute is omitted, so on a later parse that field
        // takes the fallback default.
        return supportedMetas.mapNotNull { meta ->
            val value = meta.propGetter(config)
            val element = ReflectiveJsonCodec.encode(value)
            element?.let { ConfigAttributeDto(meta.attributeKey, it) }
        }
    }
}
