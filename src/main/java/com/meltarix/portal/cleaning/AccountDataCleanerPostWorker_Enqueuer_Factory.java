/*
 * Supplies the nested AccountDataCleanerPostWorker.Enqueuer type to Dagger, building it from an
 * Android Context. create wraps the provider once, and each get reads the Context and passes it to
 * newInstance, which calls the Enqueuer constructor.
 */
package com.meltarix.portal.cleaning;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountDataCleanerPostWorker_Enqueuer_Factory implements Factory<AccountDataCleanerPostWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public AccountDataCleanerPostWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountDataCleanerPostWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static AccountDataCleanerPostWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new AccountDataCleanerPostWorker_Enqueuer_Factory(contextProvider);
  }

  // Enqueuer is created here without an enclosing worker object, which Java allows only for a
  // static nested class, so no AccountDataCleanerPostWorker has to exist to get one.
  public static AccountDataCleanerPostWorker.Enqueuer newInstance(Context context) {
    return new AccountDataCleanerPostWorker.Enqueuer(context);
  }
}
