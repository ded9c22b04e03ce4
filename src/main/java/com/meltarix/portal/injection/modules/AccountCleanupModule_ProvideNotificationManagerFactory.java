/*
 * Provides the androidx NotificationManagerCompat that
 * AccountCleanupModule.provideNotificationManager builds from an Android Context. get() obtains
 * the Context from contextProvider and then delegates to the static provide method. That method
 * applies Dagger's not-null check to the module's result.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCleanupModule_ProvideNotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AccountCleanupModule module;

  /**
   * This is read only inside get(), so the Context is not resolved when the factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  public AccountCleanupModule_ProvideNotificationManagerFactory(AccountCleanupModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static AccountCleanupModule_ProvideNotificationManagerFactory create(
      AccountCleanupModule module, Provider<Context> contextProvider) {
    return new AccountCleanupModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManager(AccountCleanupModule instance,
      Context context) {
    // A null NotificationManagerCompat from the module throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
