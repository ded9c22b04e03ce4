/*
 * Dagger factory for the PremiumProvisionViewStateReducer provided by the companion object of
 * PremiumProvisionModule. It keeps no fields, so one shared instance from the holder class is
 * enough, and get() just delegates to the static provideStateReducer().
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
public final class PremiumProvisionModule_Companion_ProvideStateReducerFactory implements Factory<PremiumProvisionViewStateReducer> {
  @Override
  public PremiumProvisionViewStateReducer get() {
    return provideStateReducer();
  }

  public static PremiumProvisionModule_Companion_ProvideStateReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PremiumProvisionViewStateReducer provideStateReducer() {
    // Fails at runtime if the companion's provider method returns null, because a binding without
    // @Nullable must not yield null.
    return Preconditions.checkNotNullFromProvides(PremiumProvisionModule.Companion.provideStateReducer());
  }

  private static final class InstanceHolder {
    /**
     * Nested holder class so the singleton factory is created lazily, on the first create() call,
     * under the JVM's class-initialisation guarantees.
     */
    private static final PremiumProvisionModule_Companion_ProvideStateReducerFactory INSTANCE = new PremiumProvisionModule_Companion_ProvideStateReducerFactory();
  }
}
