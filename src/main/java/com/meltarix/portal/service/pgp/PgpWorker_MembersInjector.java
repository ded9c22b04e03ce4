/*
 * Injects the two helper fields of a PgpWorker after it has been constructed. create stores
 * providers for PgpWorkerHelper and ExpeditedWorkerHelper; injectMembers fetches one of each and
 * assigns them through the static inject methods, which component code may also call one at a
 * time.
 */
package com.meltarix.portal.service.pgp;

import com.meltarix.portal.service.ExpeditedWorkerHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PgpWorker_MembersInjector implements MembersInjector<PgpWorker> {
  private final Provider<PgpWorkerHelper> pgpWorkerHelperProvider;

  private final Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider;

  public PgpWorker_MembersInjector(Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    this.pgpWorkerHelperProvider = pgpWorkerHelperProvider;
    this.expeditedWorkerHelperProvider = expeditedWorkerHelperProvider;
  }

  public static MembersInjector<PgpWorker> create(
      Provider<PgpWorkerHelper> pgpWorkerHelperProvider,
      Provider<ExpeditedWorkerHelper> expeditedWorkerHelperProvider) {
    return new PgpWorker_MembersInjector(pgpWorkerHelperProvider, expeditedWorkerHelperProvider);
  }

  @Override
  public void injectMembers(PgpWorker instance) {
    injectPgpWorkerHelper(instance, pgpWorkerHelperProvider.get());
    injectExpeditedWorkerHelper(instance, expeditedWorkerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.service.pgp.PgpWorker.pgpWorkerHelper")
  public static void injectPgpWorkerHelper(PgpWorker instance,
      PgpWorkerHelper pgpWorkerHelper) {
    instance.pgpWorkerHelper = pgpWorkerHelper;
  }

  /**
   * ExpeditedWorkerHelper comes from the service package, so its provider can be the
   * ExpeditedWorkerHelper_Factory there, since every Factory is a Provider.
   */
  @InjectedFieldSignature("com.meltarix.portal.service.pgp.PgpWorker.expeditedWorkerHelper")
  public static void injectExpeditedWorkerHelper(PgpWorker instance,
      ExpeditedWorkerHelper expeditedWorkerHelper) {
    instance.expeditedWorkerHelper = expeditedWorkerHelper;
  }
}
