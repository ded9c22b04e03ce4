package com.meltarix.portal.android.lib.moduleintegrator.module;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;

/**
 * Tells a module's screen that the user selected another account (null when none is selected).
 */
public interface AccountUiEvents {
    void onAccountSelected(HostAccount account);
}
