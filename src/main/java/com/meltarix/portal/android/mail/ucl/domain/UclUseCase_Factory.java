/*
 * Assembles a UclUseCase from four collaborators: the UCL repository, the validator manager, the
 * PCL factory and a CrashManager. The constructor only stores the four providers and resolves
 * nothing. Each get() pulls one value from every provider in the order repository, validator,
 * factory, crash manager, and passes them positionally to a new use case.
 */
package com.meltarix.portal.android.mail.ucl.domain;

import com.meltarix.portal.android.mail.ucl.data.UclRepository;
import com.meltarix.portal.android.mail.ucl.factory.PclFactory;
import com.meltarix.portal.android.mail.ucl.validator.ValidatorManager;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UclUseCase_Factory implements Factory<UclUseCase> {
  public final Provider<UclRepository> uclRepositoryProvider;

  public final Provider<ValidatorManager> validatorManagerProvider;

  public final Provider<PclFactory> pclFactoryProvider;

  /**
   * A bound instance: its get() returns the same CrashManager to every use case.
   */
  public final Provider<CrashManager> crashManagerProvider;

  public UclUseCase_Factory(
      Provider<UclRepository> uclRepositoryProvider,
      Provider<ValidatorManager> validatorManagerProvider,
      Provider<PclFactory> pclFactoryProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.uclRepositoryProvider = uclRepositoryProvider;
    this.validatorManagerProvider = validatorManagerProvider;
    this.pclFactoryProvider = pclFactoryProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public final UclUseCase get() {
    // The argument order must follow the UclUseCase constructor's parameter order; two of the same
    // type would compile in the wrong slots, but these four types differ, so a swap is caught at
    // compile time.
    return new UclUseCase(
        uclRepositoryProvider.get(),
        validatorManagerProvider.get(),
        pclFactoryProvider.get(),
        (CrashManager) crashManagerProvider.get());
  }
}
