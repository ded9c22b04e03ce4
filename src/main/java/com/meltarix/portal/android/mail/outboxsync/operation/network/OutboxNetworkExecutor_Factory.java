/*
 * Constructs an OutboxNetworkExecutor from the module adapter, a Monitoring instance, an
 * AddressParser and an AtomQuoter. Monitoring and the parser come from concrete factory objects,
 * so monitoring is read from the injection module with a null check, and a fresh parser is built
 * on every call.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network;

import com.meltarix.portal.android.mail.commons.util.AtomQuoter;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionModule_ProvideMonitoringFactory;
import com.meltarix.portal.android.mail.outboxsync.helper.AddressParser_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboxNetworkExecutor_Factory implements Factory<OutboxNetworkExecutor> {

    public final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

    public final OutboxSyncInjectionModule_ProvideMonitoringFactory monitoringProvider;

    public final AddressParser_Factory addressParserProvider;

    public OutboxNetworkExecutor_Factory(
            Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider,
            OutboxSyncInjectionModule_ProvideMonitoringFactory monitoringProvider,
            AddressParser_Factory addressParserProvider) {
        this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
        this.monitoringProvider = monitoringProvider;
        this.addressParserProvider = addressParserProvider;
    }

    @Override
    public OutboxNetworkExecutor get() {
        // This produces two separate AtomQuoter objects: one inside the new AddressParser and one
        // passed directly here, so the executor and the parser never share a quoter.
        return new OutboxNetworkExecutor(
                outboxSyncModuleAdapterProvider.get(),
                monitoringProvider.get(),
                addressParserProvider.get(),
                new AtomQuoter());
    }
}
