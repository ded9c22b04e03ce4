/*
 * Supplies Dagger with the list of module adapters. Each get() call resolves the Context,
 * ConfigHandler and MailSentryInitializer providers, then builds a new list of two ModulesAdapter
 * objects. The mail adapter comes first and the online-storage adapter second, and both share one
 * CrashManager.
 */
package com.meltarix.portal.modules.di

import android.content.Context


import com.meltarix.portal.android.designsystem.icon.filled.Email as FilledEmail
import com.meltarix.portal.android.designsystem.icon.filled.PhotosFiles as FilledPhotosFiles
import com.meltarix.portal.android.designsystem.icon.outlined.Email
import com.meltarix.portal.android.designsystem.icon.outlined.PhotosFiles
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.mail.R
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.modules.MailModule
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.MailSentryInitializer

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class ModulesDaggerModule_ProvideModulesByTypeFactory(
  contextProvider: Provider<Context>,
  configHandlerProvider: Provider<ConfigHandler>,
  sentryInitializerProvider: Provider<MailSentryInitializer>
) : Factory<List<ModulesAdapter>> {
  private val contextProvider: Provider<Context>

  private val configHandlerProvider: Provider<ConfigHandler>

  private val sentryInitializerProvider: Provider<MailSentryInitializer>

  init {
    this.contextProvider = contextProvider
    this.configHandlerProvider = configHandlerProvider
    this.sentryInitializerProvider = sentryInitializerProvider
  }

  /**
   * A new list and new adapters are built on every call; nothing is cached in this factory.
   */
  public override fun `get`(): List<ModulesAdapter> {
    val context = contextProvider.get()
    val configHandler = configHandlerProvider.get()
    val sentryInitializer = sentryInitializerProvider.get()
    val result = buildList {
      // The CrashManager is fetched once, so both adapters receive the same instance.
      val crashManager: CrashManager = sentryInitializer.crashManager()

      // The list follows the order of the add calls: mail is at index 0 and online storage at
      // index 1.
      add(ModulesAdapter(MailModule(), context, crashManager, ModuleType.MAIL,
          R.string.module_mail_name, Email, FilledEmail))
      add(ModulesAdapter(FileModule(), context, crashManager, ModuleType.ONLINE_STORAGE,
          R.string.module_cloud_name, PhotosFiles, FilledPhotosFiles))
    }
    // This throws if the value is null; buildList always returns a list, so the result passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(result)
  }
}
