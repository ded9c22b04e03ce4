/*
 * Assembles the ucl injection component. The builder requires an application Context, and build()
 * wires a UclInjectionComponentImpl with a new UclInjectionModule. initialize chains context to
 * database to DAO to repository, wrapping the database, DAO and repository in DoubleCheck. As a
 * result, the first provideRepository() call opens the database and builds the DAO and repository
 * once per component, and later calls return that same repository.
 */
package com.meltarix.portal.android.mail.ucl.di;

import android.content.Context;

import com.meltarix.portal.android.mail.ucl.data.UclRepository;
import com.meltarix.portal.android.mail.ucl.data.UclRepositoryImpl;
import com.meltarix.portal.android.mail.ucl.data.UclRepositoryImpl_Factory;
import com.meltarix.portal.android.mail.ucl.database.UclDao;
import com.meltarix.portal.android.mail.ucl.database.UclDatabase;

import com.meltarix.portal.android.mail.premium.result.PremiumResultListener;
import com.meltarix.portal.android.mail.ucl.domain.UclUseCase;
import com.meltarix.portal.android.mail.ucl.factory.DefaultPclProcessor_Factory;
import com.meltarix.portal.android.mail.ucl.factory.PclFactoryImpl_Factory;
import com.meltarix.portal.android.mail.ucl.factory.QuotaPclProcessor_Factory;
import com.meltarix.portal.android.mail.ucl.factory.UpsellPclProcessor_Factory;
import com.meltarix.portal.android.mail.ucl.providers.LocalQuotaImageProvider;
import com.meltarix.portal.android.mail.ucl.providers.ResourceUriProviderImpl;
import com.meltarix.portal.android.mail.ucl.quota.QuotaProvider;
import com.meltarix.portal.android.mail.ucl.validator.QuotaUseCaseValidator_Factory;
import com.meltarix.portal.android.mail.ucl.validator.ValidatorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerUclInjectionComponent {
    private DaggerUclInjectionComponent() {
    }

    /**
     * Each call returns a separate builder, so components built from different builders share none
     * of their cached instances.
     */
    public static UclInjectionComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements UclInjectionComponent.Builder {
        /**
         * This field stays null until appContext() is called, and build() depends on that null to
         * detect a missing context.
         */
        private Context appContext;

        @Override
        public Builder appContext(Context appContext) {
            // checkNotNull rejects a null context at the setter, so the error points at the caller
            // that passed null rather than appearing later in build().
            this.appContext = Preconditions.checkNotNull(appContext);
            return this;
        }

        @Override
        public UclInjectionComponent build() {
            // If appContext() was never called, this throws an IllegalStateException that names
            // Context.
            Preconditions.checkBuilderRequirement(appContext, Context.class);
            // Every build() makes its own module and its own DoubleCheck providers. Two components
            // built separately therefore each open their own database through the module.
            return new UclInjectionComponentImpl(new UclInjectionComponent.UclInjectionModule(), appContext);
        }
    }

    /**
     * The component's providers. The builder wires them in initialize; the application may
     * also create the component empty and set the public fields itself.
     *
     * Holds the providers that wire the ucl graph. A factory keeps the provider reference it was given
     * and only reads it when its own get() runs, so each field must be set before any factory that
     * takes it is built. For example, the database provider comes before the DAO provider, and that
     * comes before the repository provider.
     */
    public static final class UclInjectionComponentImpl implements UclInjectionComponent {
        public Provider<LocalQuotaImageProvider> localQuotaImageProvider;

        public Provider<ResourceUriProviderImpl> resourceUriProviderImplProvider;

        /**
         * initialize sets this field to a DoubleCheck wrapper, so the module's database method
         * runs at most once per component.
         */
        public Provider<UclDatabase> provideUclDatabaseBindingProvider;

        /**
         * This is also wrapped in DoubleCheck, so one DAO per component is built from the cached
         * database.
         */
        public Provider<UclDao> provideUclDaoBindingProvider;

        /**
         * This is the cached repository that provideRepository() returns. It must be set before
         * that method is called.
         */
        public Provider<UclRepository> bindUclRepositoryProvider;

        public DefaultPclProcessor_Factory defaultPclProcessorProvider;

        public PclFactoryImpl_Factory pclFactoryImplProvider;

        public QuotaPclProcessor_Factory quotaPclProcessorProvider;

        public Provider<Context> appContextProvider;

        public Provider<QuotaProvider> quotaProvider;

        public UpsellPclProcessor_Factory upsellPclProcessorProvider;

        public Provider<PremiumResultListener> bindUclPremiumResultListenerProvider;

        public Provider<ValidatorManager> validatorManagerProvider;

        public QuotaUseCaseValidator_Factory quotaUseCaseValidatorProvider;

        public Provider<UclUseCase> uclUseCaseProvider;

        Provider<Context> contextProvider;

        Provider<UclRepositoryImpl> uclRepositoryImplProvider;

        /**
         * The public no-argument constructor skips initialize and leaves every provider field
         * null. Until bindUclRepositoryProvider is assigned, provideRepository() throws a
         * NullPointerException.
         */
        public UclInjectionComponentImpl() {
        }

        UclInjectionComponentImpl(UclInjectionComponent.UclInjectionModule uclInjectionModuleParam, Context appContextParam) {
            // Wiring finishes inside the constructor, so build() never returns a partly wired
            // component.
            initialize(uclInjectionModuleParam, appContextParam);
        }

        private void initialize(final UclInjectionComponent.UclInjectionModule uclInjectionModuleParam,
                final Context appContextParam) {
            // InstanceFactory wraps the already-supplied context, so every get() on it returns
            // that same object.
            this.contextProvider = InstanceFactory.create(appContextParam);
            // DoubleCheck keeps the first value created and returns it on later calls, guarding
            // creation with a lock. The database factory itself would call the module on every
            // get().
            this.provideUclDatabaseBindingProvider = DoubleCheck.provider(UclInjectionComponent_UclInjectionModule_ProvideUclDatabase$ucl_mailcomReleaseFactory.create(uclInjectionModuleParam, contextProvider));
            // This line must come after the database line. The DAO factory stores the database
            // provider reference it receives, and a null field here would surface as a
            // NullPointerException on the first DAO request.
            this.provideUclDaoBindingProvider = DoubleCheck.provider(UclInjectionComponent_UclInjectionModule_ProvideUclDao$ucl_mailcomReleaseFactory.create(uclInjectionModuleParam, provideUclDatabaseBindingProvider));
            // Built directly with new, this factory creates a fresh UclRepositoryImpl on each
            // get(). The next line's DoubleCheck reduces that to one instance per component.
            this.uclRepositoryImplProvider = new UclRepositoryImpl_Factory(provideUclDaoBindingProvider);
            // The raw cast lets the implementation provider fill the interface-typed field. The
            // cast is unchecked, so the type fit depends on UclRepositoryImpl being a
            // UclRepository.
            this.bindUclRepositoryProvider = DoubleCheck.provider((Provider) uclRepositoryImplProvider);
        }

        @Override
        public UclRepository provideRepository() {
            // The first call walks the chain repository, DAO, database, context and caches each
            // level. Later calls only read the cached repository.
            return bindUclRepositoryProvider.get();
        }
    }
}
