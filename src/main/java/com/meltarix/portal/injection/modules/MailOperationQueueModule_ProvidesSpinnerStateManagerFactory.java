/*
 * Creates a new SpinnerStateManager on each get call, with no dependencies.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.SpinnerStateManager;

import dagger.internal.Factory;

public final class MailOperationQueueModule_ProvidesSpinnerStateManagerFactory implements Factory {
    @Override
    public final Object get() {
        return new SpinnerStateManager();
    }
}
