package com.meltarix.portal.modules.di

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.velrolia.android.sdk.util.FileUtil
import com.meltarix.portal.android.designsystem.icon.filled._email
import com.meltarix.portal.android.designsystem.icon.filled.photosFiles as filledPhotosFiles
import com.meltarix.portal.android.designsystem.icon.outlined.email
import com.meltarix.portal.android.designsystem.icon.outlined.photosFiles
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

/**
 * Each get() builds a fresh two-entry list. Only the context, config and Sentry providers are
 * kept.
 */
public class ModulesDaggerModule_ProvideModulesByTypeFactory(
  module: FileUtil,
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

  public override fun `get`(): List<ModulesAdapter> {
    val context = contextProvider.get()
    val configHandler = configHandlerProvider.get()
    val sentryInitializer = sentryInitializerProvider.get()
    val result = buildList {
      // A single crash manager from the Sentry initializer is shared by both adapters.
      val crashManager: CrashManager = sentryInitializer.crashManager()

      // The filled email icon is built once and cached
      var filledEmail = _email
      if (filledEmail == null) {
        // The 24 dp default size matches the 24-unit viewport, so one path unit draws as one dp.
        filledEmail = ImageVector.Builder(
          name = "Plasma.Filled.Email",
          defaultWidth = 24.dp,
          defaultHeight = 24.dp,
          viewportWidth = 24f,
          viewportHeight = 24f,
        ).path(fill = SolidColor(Color.Black)) {
          moveTo(15.7069f, 12.5006f)
          lineTo(21.8799f, 18.6783f)
          curveTo(21.96f, 18.4681f, 22.0f, 18.2378f, 22.0f, 18.0075f)
          verticalLineTo(6.19274f)
          lineTo(15.6968f, 12.5006f)
          horizontalLineTo(15.7069f)
          close()
          moveTo(11.4047f, 13.2015f)
          curveTo(11.7349f, 13.5319f, 12.2751f, 13.5319f, 12.6053f, 13.2015f)
          lineTo(21.3097f, 4.49061f)
          curveTo(20.9595f, 4.19024f, 20.5093f, 4.0f, 20.009f, 4.0f)
          horizontalLineTo(4.001f)
          curveTo(3.50075f, 4.0f, 3.05053f, 4.19024f, 2.70035f, 4.49061f)
          lineTo(11.4047f, 13.2015f)
          close()
          moveTo(2.0f, 6.19274f)
          verticalLineTo(18.0075f)
          curveTo(2.0f, 18.2478f, 2.05002f, 18.4681f, 2.12006f, 18.6783f)
          lineTo(8.29315f, 12.5006f)
          lineTo(2.0f, 6.19274f)
          close()
          moveTo(14.5063f, 13.7021f)
          lineTo(13.8059f, 14.403f)
          curveTo(12.8454f, 15.3642f, 11.1646f, 15.3642f, 10.1941f, 14.403f)
          lineTo(9.49375f, 13.7021f)
          lineTo(3.32066f, 19.8799f)
          curveTo(3.53077f, 19.96f, 3.76088f, 20.0f, 3.991f, 20.0f)
          horizontalLineTo(19.999f)
          curveTo(20.2391f, 20.0f, 20.4592f, 19.9499f, 20.6693f, 19.8799f)
          lineTo(14.4962f, 13.7021f)
          horizontalLineTo(14.5063f)
          close()
        }.build()
        // Writing the icon back means later get() calls take the null check's false branch and
        // reuse this instance.
        _email = filledEmail
      }
      // List order follows the add calls, mail first and online storage second. Each adapter gets
      // its outlined icon before its filled one.
      add(ModulesAdapter(MailModule(), context, crashManager, ModuleType.MAIL,
          R.string.module_mail_name, email, filledEmail))
      add(ModulesAdapter(FileModule(), context, crashManager, ModuleType.ONLINE_STORAGE,
          R.string.module_cloud_name, photosFiles, filledPhotosFiles))
    }
    // buildList never yields null, so this check always passes the list through unchanged.
    return Preconditions.checkNotNullFromProvides(result)
  }
}
