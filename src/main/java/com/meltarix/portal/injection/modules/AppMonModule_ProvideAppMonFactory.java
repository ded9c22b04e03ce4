/*
 * Builds a complete AppMon instance: a local Room store plus a REST backend that share one
 * configuration of device and app metadata. get() reads the context and HTTP client, collects
 * metadata into a map, parses the base URL from a string resource and opens the appmon-mail
 * database. It then wires a Retrofit interface through a Jackson mapper and combines storage and
 * backend. Every call builds all of these anew.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.os.Build;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration;
import com.meltarix.portal.android.lib.appmon.backend.AppMonBackend;
import com.meltarix.portal.android.lib.appmon.backend.AppMonRestInterface;
import com.meltarix.portal.android.lib.appmon.persistence.AppMonRoomDatabase;
import com.meltarix.portal.android.lib.appmon.persistence.AppMonStorage;
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.mail.authentication.R;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Unit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppMonModule_ProvideAppMonFactory implements Factory<AppMon> {
  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public AppMonModule_ProvideAppMonFactory(AppMonModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppMon get() {
    Context context = contextProvider.get();
    OkHttpClient client = okHttpClientProvider.get();
    // The brand name comes from matching the app's package name, so the same code reports
    // different brands for differently packaged builds.
    String appBrandName = Brand.getAppBrandName(BrandHelper.detectBrand(context.getPackageName()));
    String manufacturer = Build.MANUFACTURER;
    String device = Build.DEVICE;
    int sdkInt = Build.VERSION.SDK_INT;
    String release = Build.VERSION.RELEASE;
    // LinkedHashMap keeps insertion order, so the metadata entries come out in the order they are
    // put.
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    map.put("appbrand", appBrandName);
    map.put("appversion", "9.21.2");
    map.put("device", device);
    map.put("devicemanufacturer", manufacturer);
    map.put("androidsdk", String.valueOf(sdkInt));
    map.put("androidversion", release);
    map.put("debug", "false");
    map.put("app", "mail");
    // URI.create throws IllegalArgumentException if the resource string is not a valid URI. The
    // same URI feeds both the configuration and Retrofit's base URL.
    URI uri = URI.create(context.getString(R.string.appmon_base_url));
    AppMonConfiguration configuration = new AppMonConfiguration(Objects.requireNonNull(uri), map);
    RoomDatabase.Builder<AppMonRoomDatabase> builder = Room.databaseBuilder(context, AppMonRoomDatabase.class, "appmon-mail");
    // Recreate the database instead of requiring migrations
    builder.fallbackToDestructiveMigration();
    AppMonRoomDatabase database = builder.build();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // The Kotlin module lets Jackson construct Kotlin classes; the lambda adds no module options.
    ObjectMapper mapper = new ObjectMapper().registerModule(ExtensionsKt.kotlinModule(moduleBuilder -> Unit.INSTANCE));
    // Unknown enum values in responses fall back to the enum's declared default, and extra fields
    // are ignored, so added server fields do not break parsing.
    mapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
    mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    retrofitBuilder.addConverterFactory(new JacksonConverterFactory(mapper));
    retrofitBuilder.client(client);
    // Retrofit rejects a base URL whose path does not end with a slash, so the resource value must
    // meet that rule.
    retrofitBuilder.baseUrl(uri.toString());
    AppMonRestInterface restInterface = retrofitBuilder.build().create(AppMonRestInterface.class);
    return new AppMon(new AppMonStorage(database.appMonEntityDao()),
        new AppMonBackend(Objects.requireNonNull(restInterface), configuration));
  }
}
