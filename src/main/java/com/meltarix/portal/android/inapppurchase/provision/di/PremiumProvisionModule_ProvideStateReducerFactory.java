/*
 * Dagger factory for the PremiumProvisionViewStateReducer from the static
 * PremiumProvisionModule.provideStateReducer(). It is stateless, so create() returns one shared
 * instance, and get() delegates to the static method. DaggerPremiumProvisionComponent calls that
 * static method directly rather than going through the factory.
 */
package com.meltarix.portal.android.inapppurchase.provision.di;

import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewStateReducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PremiumProvisionModule_ProvideStateReducerFactory implements Factory<PremiumProvisionViewStateReducer> {
  @Override
  public PremiumProvisionViewStateReducer get() {
    return provideStateReducer();
  }

  public static PremiumProvisionModule_ProvideStateReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PremiumProvisionViewStateReducer provideStateReducer() {
    // Null results throw here, so callers such as the view model factory constructor never receive
    // a null reducer.
    return Preconditions.checkNotNullFromProvides(PremiumProvisionModule.provideStateReducer());
  }

  private static final class InstanceHolder {
    private static final PremiumProvisionModule_ProvideStateReducerFactory INSTANCE = new PremiumProvisionModule_ProvideStateReducerFactory();
  }
}
