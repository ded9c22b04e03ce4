package com.meltarix.portal.android.mail.ucl.di;

import android.content.Context;

import com.meltarix.portal.android.mail.ucl.data.UclRepository;
import com.meltarix.portal.android.mail.ucl.data.UclRepositoryImpl;
import com.meltarix.portal.android.mail.ucl.data.UclRepositoryImpl_Factory;
import com.meltarix.portal.android.mail.ucl.database.UclDao;
import com.meltarix.portal.android.mail.ucl.database.UclDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The component can only be obtained through builder(), since the constructor is private.
 */
@DaggerGenerated
public final class DaggerUclInjectionComponent {
    private DaggerUclInjectionComponent() {
    }

    public static UclInjectionComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements UclInjectionComponent.Builder {
        private Context appContext;

        @Override
        public Builder appContext(Context appContext) {
            // A null context is rejected immediately with NullPointerException, not later at
            // build().
            this.appContext = Preconditions.checkNotNull(appContext);
            return this;
        }

        @Override
        public UclInjectionComponent build() {
            // build() throws IllegalStateException if appContext was never set.
            Preconditions.checkBuilderRequirement(appContext, Context.class);
            // Each build() gets a new module and its own providers, so two components never share
            // a database or DAO.
            return new UclInjectionComponentImpl(new UclInjectionComponent.UclInjectionModule(), appContext);
        }
    }

    private static final class UclInjectionComponentImpl implements UclInjectionComponent {
        private final UclInjectionComponentImpl uclInjectionComponentImpl = this;

        Provider<Context> appContextProvider;

        Provider<UclDatabase> provideUclDatabaseProvider;

        Provider<UclDao> provideUclDaoProvider;

        Provider<UclRepositoryImpl> uclRepositoryImplProvider;

        Provider<UclRepository> bindUclRepositoryProvider;

        UclInjectionComponentImpl(UclInjectionModule uclInjectionModuleParam, Context appContextParam) {
            initialize(uclInjectionModuleParam, appContextParam);
        }

        /**
         * The order is required: each provider wraps the one assigned just before it. Moving a
         * line would capture a null field.
         */
        private void initialize(final UclInjectionModule uclInjectionModuleParam,
                final Context appContextParam) {
            this.appContextProvider = InstanceFactory.create(appContextParam);
            // DoubleCheck keeps the first result, so the database is created once per component
            // and only when first requested.
            this.provideUclDatabaseProvider = DoubleCheck.provider(UclInjectionComponent_UclInjectionModule_ProvideUclDatabase$ucl_mailcomReleaseFactory.create(uclInjectionModuleParam, appContextProvider));
            this.provideUclDaoProvider = DoubleCheck.provider(UclInjectionComponent_UclInjectionModule_ProvideUclDao$ucl_mailcomReleaseFactory.create(uclInjectionModuleParam, provideUclDatabaseProvider));
            // This factory is unscoped. The single repository per component comes from the
            // DoubleCheck wrapper on the next line.
            this.uclRepositoryImplProvider = UclRepositoryImpl_Factory.create(provideUclDaoProvider);
            this.bindUclRepositoryProvider = DoubleCheck.provider(uclRepositoryImplProvider);
        }

        @Override
        public UclRepository provideRepository() {
            // Returns the same UclRepositoryImpl on every call for the life of this component.
            return bindUclRepositoryProvider.get();
        }
    }
}
