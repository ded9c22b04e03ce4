/*
 * Builds the Retrofit client for the ID5 sync API on every get(): an OkHttp client with fixed
 * timeouts, a base URL, and a Jackson converter whose ObjectMapper comes from the Kotlin module
 * helper. It then returns a Retrofit-generated implementation of ID5RetrofitInterface. Each call
 * creates a new OkHttpClient and Retrofit instance.
 */
package com.meltarix.portal.android.mail.advertising.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.meltarix.portal.android.mail.advertising.data.network.id5.ID5RetrofitInterface;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class AdvertisingInjectionModule_ProvideID5RetrofitInterfaceFactory implements Factory {
    @Override
    public final Object get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // A connection attempt that takes longer than 10 seconds fails with an IOException, and so
        // does a read that waits 10 seconds for data.
        builder.connectTimeout(10L, timeUnit);
        // The write timeout keeps the OkHttp default.
        builder.readTimeout(10L, timeUnit);
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder builder2 = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so the trailing slash is
        // required for endpoint paths to resolve.
        builder2.baseUrl("https://api.id5-sync.com/");
        builder2.client(okHttpClient);
        ObjectMapper jacksonObjectMapper = ExtensionsKt.jacksonObjectMapper();
        // The Kotlin-aware ObjectMapper lets Jackson map JSON onto Kotlin classes without default
        // constructors.
        builder2.addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper));
        ID5RetrofitInterface iD5RetrofitInterface = (ID5RetrofitInterface) builder2.build().create(ID5RetrofitInterface.class);
        // getClass() serves as a null check on the created proxy before it is returned.
        iD5RetrofitInterface.getClass();
        return iD5RetrofitInterface;
    }
}
