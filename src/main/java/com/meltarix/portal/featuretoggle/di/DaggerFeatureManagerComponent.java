/*
 * Assembles a FeatureManagerComponent from a FeatureManager supplied through a builder. builder()
 * is the only way in, since the outer constructor is private.
 */
package com.meltarix.portal.featuretoggle.di;

import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFeatureManagerComponent {
  private DaggerFeatureManagerComponent() {
  }

  public static FeatureManagerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FeatureManagerComponent.Builder {
    private FeatureManager featureManager;

    /**
     * Rejects null at once with a NullPointerException, so a bad value fails at the call site
     * rather than later at build.
     */
    @Override
    public Builder featureManager(FeatureManager featureManager) {
      this.featureManager = Preconditions.checkNotNull(featureManager);
      return this;
    }

    /**
     * Throws IllegalStateException if featureManager was never set, so the setter must be called
     * before build.
     */
    @Override
    public FeatureManagerComponent build() {
      Preconditions.checkBuilderRequirement(featureManager, FeatureManager.class);
      return new FeatureManagerComponentImpl(featureManager);
    }
  }

  private static final class FeatureManagerComponentImpl implements FeatureManagerComponent {
    private final FeatureManagerComponentImpl featureManagerComponentImpl = this;

    FeatureManagerComponentImpl(FeatureManager featureManagerParam) {

    }
  }
}
