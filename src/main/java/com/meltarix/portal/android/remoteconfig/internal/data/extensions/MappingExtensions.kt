/*
 * Converts the network config-set DTOs to the typed config models and back. Reading starts at
 * toConfig, which turns each set into a model by dispatching on the set's name. It then picks the
 * first model of the requested class, or falls back to that class's defaults. Each per-type reader
 * starts from the default instance and overwrites only attributes whose name matches and whose
 * value parses, so missing, unknown or malformed attributes keep their defaults. Writers emit the
 * same set and attribute names the readers switch on, so a name changed on one side must change on
 * the other.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.extensions

import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigAttributeDto
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigRootDto
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigSetDto
import com.meltarix.portal.android.remoteconfig.models.AdsConfig
import com.meltarix.portal.android.remoteconfig.models.AppConfig
import com.meltarix.portal.android.remoteconfig.models.ContractConfig
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig
import com.meltarix.portal.android.remoteconfig.models.Sample2Config
import com.meltarix.portal.android.remoteconfig.models.SampleConfig
import com.meltarix.portal.android.remoteconfig.models.UserConfig

import java.util.concurrent.CancellationException

import kotlin.reflect.KClass

import kotlinx.serialization.json.JsonPrimitive

import timber.log.Timber

@Throws(UndefinedConfigurationException::class)
internal fun List<ConfigAttributeDto>.asAdsConfig(): AdsConfig {
    // Starting from the default lets an absent or unparseable attribute keep it: showAds sent as
    // "maybe" parses to null, so the default stays.
    var showAds = AdsConfig::class.defaultInstance().showAds

    // Attributes are scanned in order and later matches overwrite earlier ones, so with two
    // showAds entries the last parseable one wins.
    this.forEach {
        when (it.name) {
            "showAds" -> {
                showAds = it.value.parseBoolean() ?: showAds
            }
        }
    }

    return AdsConfig(showAds)
}

internal fun AdsConfig.asAdsConfigDto(): ConfigSetDto {
    val attributes = buildList {
        add(ConfigAttributeDto(name = "showAds", value = JsonPrimitive(this@asAdsConfigDto.showAds)))
    }

    // This set name must match the "adsConfig" branch in asRemoteConfig for a written config to
    // read back.
    return ConfigSetDto(name = "adsConfig", configAttributes = attributes)
}

@Throws(UndefinedConfigurationException::class)
internal fun List<ConfigAttributeDto>.asContractConfig(): ContractConfig {
    var adFree = ContractConfig::class.defaultInstance().adFree

    this.forEach {
        when (it.name) {
            "adFree" -> {
                adFree = it.value.parseBoolean() ?: adFree
            }
        }
    }

    return ContractConfig(adFree)
}

internal fun ContractConfig.asContractConfigDto(): ConfigSetDto {
    val attributes = buildList {
        add(ConfigAttributeDto(name = "adFree", value = JsonPrimitive(this@asContractConfigDto.adFree)))
    }

    return ConfigSetDto(name = "contract", configAttributes = attributes)
}

@Throws(UndefinedConfigurationException::class)
internal fun List<ConfigAttributeDto>.asSampleConfig(): SampleConfig {
    val defaultConfig = SampleConfig::class.defaultInstance()
    var booleanField = defaultConfig.booleanField
    var stringField = defaultConfig.stringField

    this.forEach {
        // Names match exactly, case included, so "feature-a-enabled" is ignored.
        when (it.name) {
            "Feature-A-Enabled" -> booleanField = it.value.parseBoolean() ?: booleanField
            "key-b" -> stringField = it.value.parseString() ?: stringField
        }
    }

    return SampleConfig(booleanField, stringField)
}

internal fun SampleConfig.asSampleConfigDto(): ConfigSetDto {
    val attributes = buildList {
        add(ConfigAttributeDto(name = "Feature-A-Enabled", value = JsonPrimitive(this@asSampleConfigDto.booleanField)))
        add(ConfigAttributeDto(name = "key-b", value = JsonPrimitive(this@asSampleConfigDto.stringField)))
    }

    return ConfigSetDto(name = "Sample", configAttributes = attributes)
}

@Throws(UndefinedConfigurationException::class)
internal fun List<ConfigAttributeDto>.asSample2Config(): Sample2Config {
    val defaultConfig = Sample2Config::class.defaultInstance()
    var featureAEnabled = defaultConfig.featureAEnabled
    var brandName = defaultConfig.brandName

    this.forEach {
        when (it.name) {
            "featureAEnabled" -> featureAEnabled = it.value.parseBoolean() ?: featureAEnabled
            "brandName" -> brandName = it.value.parseString() ?: brandName
        }
    }

    return Sample2Config(featureAEnabled, brandName)
}

internal fun Sample2Config.asSample2ConfigDto(): ConfigSetDto {
    val attributes = buildList {
        add(ConfigAttributeDto(name = "featureAEnabled", value = JsonPrimitive(this@asSample2ConfigDto.featureAEnabled)))
        add(ConfigAttributeDto(name = "brandName", value = JsonPrimitive(this@asSample2ConfigDto.brandName)))
    }

    return ConfigSetDto(name = "sample", configAttributes = attributes)
}

@Throws(UndefinedConfigurationException::class)
internal fun ConfigSetDto.asRemoteConfig(): RemoteConfig? {
    // The set name is matched exactly and case-sensitively: "Sample" gives SampleConfig, while
    // "sample" gives Sample2Config.
    return when (this.name) {
        "adsConfig" -> configAttributes.asAdsConfig()
        "contract" -> configAttributes.asContractConfig()
        "Sample" -> configAttributes.asSampleConfig()
        "sample" -> configAttributes.asSample2Config()
        else -> {
            // Unrecognised sets are logged and dropped by returning null, which toConfig filters
            // out with mapNotNull.
            Timber.w("Unknown config set: ${this.name}")
            null
        }
    }
}

internal fun UserConfig.asDto(): ConfigSetDto {
    // The when has no else branch, so adding a subtype of UserConfig means adding a branch and a
    // writer here, as for AppConfig below.
    return when (this) {
        is AdsConfig -> this.asAdsConfigDto()
        is ContractConfig -> this.asContractConfigDto()
    }
}

internal fun AppConfig.asDto(): ConfigSetDto {
    return when (this) {
        is SampleConfig -> this.asSampleConfigDto()
        is Sample2Config -> this.asSample2ConfigDto()
    }
}

@Suppress("UNCHECKED_CAST")
@Throws(UndefinedConfigurationException::class)
internal fun <T : RemoteConfig> KClass<T>.defaultInstance(): T {
    // KClass equality picks the no-argument constructor for the matching model, and any other
    // class throws. That throw is the only source of the UndefinedConfigurationException the
    // readers declare.
    return when (this) {
        AdsConfig::class -> AdsConfig()
        SampleConfig::class -> SampleConfig()
        Sample2Config::class -> Sample2Config()
        ContractConfig::class -> ContractConfig()
        else -> throw UndefinedConfigurationException("${this.simpleName} is not handled")
    } as T
}

@Suppress("UNCHECKED_CAST")
@Throws(UndefinedConfigurationException::class)
internal fun <T : RemoteConfig> ConfigRootDto.toConfig(className: KClass<T>): T {
    // All sets are converted up front. If the root holds two sets that map to the same model, the
    // first in list order is returned.
    val configs = this.configSets.mapNotNull {
        it.asRemoteConfig()
    }
    return (
        configs.firstOrNull {
            className.isInstance(it)
        } as T? ?: className.defaultInstance()
        )
}

// Runs the action on failure, but lets coroutine cancellation propagate.
internal inline fun <T> Result<T>.onFailureIgnoreCancellation(action: (exception: Throwable) -> Unit): Result<T> {
    // A CancellationException is rethrown and never reaches the action. Any other failure goes to
    // the action, and the original Result is returned either way so calls can be chained.
    exceptionOrNull()?.let {
        if (it is CancellationException) throw it
        action(it)
    }
    return this
}

// Rethrows failures of type E and runs the action for any other failure.
internal inline fun <reified E : Throwable, T> Result<T>.onFailureOrRethrow(action: (exception: Throwable) -> Unit): Result<T> {
    exceptionOrNull()?.let {
        // E must be reified for this runtime check. With E as IOException, an IOException is
        // thrown out, while an IllegalStateException goes to the action.
        if (it is E) throw it
        action(it)
    }
    return this
}
