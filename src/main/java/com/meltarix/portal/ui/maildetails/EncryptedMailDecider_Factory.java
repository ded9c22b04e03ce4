/*
 * Supplies EncryptedMailDecider instances by no-argument construction followed by field injection
 * of its BodyFileHelper.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.core.BodyFileHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EncryptedMailDecider_Factory implements Factory<EncryptedMailDecider> {
    public final Provider<BodyFileHelper> bodyFileHelperProvider;

    public EncryptedMailDecider_Factory(Provider<BodyFileHelper> bodyFileHelperProvider) {
        this.bodyFileHelperProvider = bodyFileHelperProvider;
    }

    @Override
    public EncryptedMailDecider get() {
        EncryptedMailDecider instance = new EncryptedMailDecider();
        // bodyFileHelper is an injected field rather than a constructor parameter. The instance
        // exists without it until this assignment.
        instance.bodyFileHelper = bodyFileHelperProvider.get();
        return instance;
    }
}
