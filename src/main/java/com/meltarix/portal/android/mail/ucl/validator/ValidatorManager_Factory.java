/*
 * Builds ValidatorManager for Dagger from a set of validators gathered by a SetFactory.
 */
package com.meltarix.portal.android.mail.ucl.validator;

import dagger.internal.Factory;
import dagger.internal.SetFactory;

import java.util.Set;

public final class ValidatorManager_Factory implements Factory<ValidatorManager> {
  public final SetFactory validatorsProvider;

  public ValidatorManager_Factory(SetFactory validatorsProvider) {
    this.validatorsProvider = validatorsProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ValidatorManager get() {
    // The SetFactory field has no type argument, so its result is cast to a raw Set to fit the
    // constructor.
    return new ValidatorManager((Set) validatorsProvider.get());
  }
}
