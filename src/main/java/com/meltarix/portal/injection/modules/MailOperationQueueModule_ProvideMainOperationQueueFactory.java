/*
 * Yields the main OperationQueue by taking it from the component behind an OperationQueueHandle.
 * Before returning it, the factory attaches a constraint that ties queue execution to internet
 * connectivity. Both providers are read on every call, and the constraint is set on whatever
 * instance the component hands back.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailOperationQueueModule_ProvideMainOperationQueueFactory implements Factory {
    public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
    public final Provider<OperationQueueHandle> operationQueueHandleProvider;

    public MailOperationQueueModule_ProvideMainOperationQueueFactory(MailOperationQueueModule module, Provider<OperationQueueHandle> operationQueueHandleProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
        this.operationQueueHandleProvider = operationQueueHandleProvider;
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    }

    @Override
    public final Object get() {
        OperationQueueHandle operationQueueHandle = this.operationQueueHandleProvider.get();
        ConnectivityManagerWrapper connectivityManagerWrapper = this.connectivityManagerWrapperProvider.get();
        // The queue is obtained from the handle's component rather than constructed here, so its
        // lifetime follows that component.
        OperationQueue ret = operationQueueHandle.getComponent().getOperationQueueInstance();
        // The method reference is bound to this wrapper instance and checks connectivity each time
        // the queue invokes it, not once at this moment.
        ret.setExecutingConstraint(connectivityManagerWrapper::isConnectedToInternet);
        return ret;
    }
}
