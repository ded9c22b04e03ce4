/*
 * Supplies a CrashManager by handing the module's provideCrashReporter method three inputs. The
 * MailApplication and CrashTrackingConfigBlock are resolved from their providers on each request,
 * and the AccountManager is passed as a Lazy. A caller either goes through get(), which resolves
 * the providers, or calls the static provideCrashReporter with values it already holds. get()
 * keeps no result, so each call asks the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashManager> {
  private final ApplicationModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public CrashManager get() {
    // DoubleCheck.lazy wraps the provider, so no AccountManager is created here. The Lazy fetches
    // it once, on its first get(), and returns that same instance afterwards. The crash manager
    // can therefore exist before the account manager is ever needed. The other two arguments, by
    // contrast, are resolved immediately and in left-to-right order.
    return provideCrashReporter(module, mailApplicationProvider.get(), crashTrackingConfigBlockProvider.get(), DoubleCheck.lazy(accountManagerProvider));
  }

  public static ApplicationModule_ProvideCrashReporterFactory create(ApplicationModule module,
      Provider<MailApplication> mailApplicationProvider,
      Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new ApplicationModule_ProvideCrashReporterFactory(module, mailApplicationProvider, crashTrackingConfigBlockProvider, accountManagerProvider);
  }

  public static CrashManager provideCrashReporter(ApplicationModule instance,
      MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock,
      Lazy<AccountManager> accountManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives a null CrashManager.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter(mailApplication, crashTrackingConfigBlock, accountManager));
  }
}
