/*
 * Dagger component that wires the premium provision screen. build() creates the component, whose
 * constructor runs initialize() to set up one repository provider shared by the whole component.
 * When inject() is called on a PremiumProvisionActivity, the component builds a new
 * PremiumProvisionViewModelFactory from that repository and a state reducer and stores it on the
 * activity. The builder takes no modules or arguments, so create() and builder().build() give the
 * same result.
 */
package com.meltarix.portal.android.inapppurchase.provision.di;

import com.meltarix.portal.android.inapppurchase.provision.data.ProvisionRepositoryImpl;
import com.meltarix.portal.android.inapppurchase.provision.data.ProvisionRepositoryImpl_Factory;
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository;
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity;
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionActivity_MembersInjector;
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewModelFactory;
import com.meltarix.portal.android.lib.util.TimeProvider_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPremiumProvisionComponent {
  private DaggerPremiumProvisionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PremiumProvisionComponent create() {
    return builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public PremiumProvisionComponent build() {
      return new PremiumProvisionComponentImpl();
    }
  }

  private static final class PremiumProvisionComponentImpl implements PremiumProvisionComponent {
    /**
     * Self-reference kept by the generated pattern; nothing in this class reads it.
     */
    private final PremiumProvisionComponentImpl premiumProvisionComponentImpl = this;

    private Provider<ProvisionRepositoryImpl> provisionRepositoryImplProvider;

    private Provider<ProvisionRepository> bindRepositoryProvider;

    private PremiumProvisionComponentImpl() {

      initialize();

    }

    /**
     * Built afresh on every injection, so two activities get separate view model factories. Both
     * of them still receive the same repository from bindRepositoryProvider.
     */
    private PremiumProvisionViewModelFactory premiumProvisionViewModelFactory() {
      // The reducer comes straight from the static module method with no caching, so each view
      // model factory gets whatever that module call returns.
      return new PremiumProvisionViewModelFactory(bindRepositoryProvider.get(), PremiumProvisionModule_ProvideStateReducerFactory.provideStateReducer());
    }

    /**
     * Must run before premiumProvisionViewModelFactory() is used; the constructor calls it first,
     * so bindRepositoryProvider is never null once the component exists.
     */
    private void initialize() {
      this.provisionRepositoryImplProvider = ProvisionRepositoryImpl_Factory.create(TimeProvider_Factory.create());
      // DoubleCheck wraps the raw provider so ProvisionRepositoryImpl is created only once, on the
      // first get(), and reused for the component's lifetime.
      this.bindRepositoryProvider = DoubleCheck.provider(provisionRepositoryImplProvider);
    }

    @Override
    public void inject(PremiumProvisionActivity activity) {
      injectPremiumProvisionActivity(activity);
    }

    private PremiumProvisionActivity injectPremiumProvisionActivity(
        PremiumProvisionActivity instance) {
      // The view model factory is put into the activity's field; the activity must call inject()
      // before it reads that field.
      PremiumProvisionActivity_MembersInjector.injectViewModelFactory(instance, premiumProvisionViewModelFactory());
      return instance;
    }
  }
}
