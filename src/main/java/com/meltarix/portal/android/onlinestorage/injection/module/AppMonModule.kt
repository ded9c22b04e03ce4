/*
 * Builds the application-monitoring client for Dagger. It gathers device and app tags, points a
 * configuration at the base URL from string resources, opens a Room store for events, and creates
 * a Jackson-backed Retrofit interface on the injected standard HTTP client; the storage and
 * backend are then joined into one AppMon. The same base URI feeds both the configuration and
 * Retrofit, so changing the resource moves both. If the Room schema version changes without a
 * migration, the store is wiped and rebuilt, dropping any stored events.
 */
package com.meltarix.portal.android.onlinestorage.injection.module

import android.content.Context
import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Room

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.appmon.backend.AppMonBackend
import com.meltarix.portal.android.lib.appmon.backend.AppMonRestInterface
import com.meltarix.portal.android.lib.appmon.persistence.AppMonRoomDatabase
import com.meltarix.portal.android.lib.appmon.persistence.AppMonStorage
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.onlinestorage.module.R

import dagger.Module
import dagger.Provides

import java.net.URI

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
@StabilityInferred(parameters = 1)
internal class AppMonModule {
    /**
     * No scope annotation is given here, so Dagger runs this body for each AppMon request not
     * cached elsewhere, building a new database handle and Retrofit interface each time.
     */
    @Provides
    fun configureAppMon(
        context: Context,
        hostApi: HostApi,
        @StandardHttpClient okHttpClient: OkHttpClient,
    ): AppMon {
        // These tags go with every event. The app tag is cloud-module when the host reports
        // all-in-one and cloud-sa otherwise.
        val globalTags: Map<String, String> =
            mapOf(
                "appbrand" to Brand.getAppBrandName(BrandHelper.detectBrand(context.packageName)),
                "appversion" to "7.6.0",
                "device" to Build.DEVICE,
                "devicemanufacturer" to Build.MANUFACTURER,
                "androidsdk" to Build.VERSION.SDK_INT.toString(),
                "androidversion" to Build.VERSION.RELEASE,
                "debug" to "false",
                "app" to (if (hostApi.isAllInOne()) "cloud-module" else "cloud-sa"),
            )

        val baseUri = URI.create(context.getString(R.string.cloud_appmon_base_url))
        // The configuration gets a mutable copy of the tags that keeps their insertion order.
        val appMonConfiguration = AppMonConfiguration(baseUri, LinkedHashMap(globalTags))
        // Stored events live in the "appmon-cloud" database, apart from the mail app's.
        val database = Room.databaseBuilder(context, AppMonRoomDatabase::class.java, "appmon-cloud")
            .fallbackToDestructiveMigration()
            .build()
        // Unknown enum values fall back to the enum's declared default and unknown JSON fields are
        // ignored, so responses carrying extra data still parse.
        val mapper = jacksonObjectMapper()
            .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        // Retrofit rejects a base URL whose path does not end with a slash, so the resource value
        // must keep that form.
        val restInterface = Retrofit.Builder()
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .client(okHttpClient)
            .baseUrl(baseUri.toString())
            .build()
            .create(AppMonRestInterface::class.java)
        return AppMon(AppMonStorage(database.appMonEntityDao()), AppMonBackend(restInterface, appMonConfiguration))
    }
}
