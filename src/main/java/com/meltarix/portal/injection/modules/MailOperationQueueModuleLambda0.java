/*
 * Packs three unrelated no-argument functions into one Function0 class. A byte id picks which one
 * runs, and the single receiver field is cast to the type that case expects.
 */
package com.meltarix.portal.injection.modules;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;

import kotlin.jvm.functions.Function0;

public final class MailOperationQueueModuleLambda0 implements Function0<Object> {
    public final byte lambdaId;
    public final Object receiver;

    @Override
    public final Object invoke() {
        // Only ids 0 and 1 are matched exactly. Every other id takes the default view lookup, so a
        // receiver of the wrong type for its id fails with a ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return Boolean.valueOf(((ConnectivityManagerWrapper) this.receiver).isConnectedToInternet());
            case 1:
                ((Function0) this.receiver).invoke();
                // The wrapped function's own result is discarded, and the caller always gets true.
                return Boolean.TRUE;
            default:
                return (SwitchMaterial) ((SmartInboxSettingsOverviewActivity) this.receiver).findViewById(R.id.sortByCategoriesSwitch);
        }
    }

    public MailOperationQueueModuleLambda0(byte b, Object obj) {
        this.lambdaId = b;
        this.receiver = obj;
    }
}
