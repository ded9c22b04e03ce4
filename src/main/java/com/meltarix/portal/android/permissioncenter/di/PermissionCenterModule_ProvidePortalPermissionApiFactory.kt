/*
 * Builds the PortalPermissionApi Retrofit service for dependency injection. Each get call takes
 * the OkHttpClient from its provider and sets up JSON decoding. It then creates a fresh Retrofit
 * instance against the portal permissions service URL.
 */
package com.meltarix.portal.android.permissioncenter.di

import com.meltarix.portal.android.lib.retrofit.interceptor.MobileService
import com.meltarix.portal.android.permissioncenter.remote.api.PortalPermissionApi

import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

public class PermissionCenterModule_ProvidePortalPermissionApiFactory(
    private val okHttpClient: Provider<OkHttpClient>,
) : Factory<PortalPermissionApi> {
  /**
   * Nothing is cached here, so every call builds a new Json and Retrofit pair.
   */
  override fun `get`(): PortalPermissionApi {
    val client = okHttpClient.get()
    // ignoreUnknownKeys lets responses carry fields that the API models lack without failing
    // decoding.
    val json = Json { ignoreUnknownKeys = true }
    // Base URL must end with exactly one slash for Retrofit
    val baseUrl = MobileService.PORTAL_PERMISSIONS.url.toString().trimEnd('/') + "/"
    // For example, a URL ending in "perm//" becomes "perm/", and "perm" becomes "perm/".
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(PortalPermissionApi::class.java)
  }
}
