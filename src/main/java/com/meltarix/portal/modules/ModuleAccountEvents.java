package com.meltarix.portal.modules;

import com.meltarix.portal.android.lib.event.ForceLogoutEvent;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Implementation of module account events.
 */
public final class ModuleAccountEvents {

    /**
     * Handle an expired token by triggering a logout notification and event.
     *
     * @param account          the host account
     * @param packageIdFromApk the identifier of the package
     */
    public void onTokenExpired(@NotNull final HostAccount account, final int packageIdFromApk) {
        // This cast needs the application component to be LiveApplicationComponentImpl, as in
        // MailHostApi.
        final LogoutEventManager logoutEventManager = ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
                .logoutEventManagerProvider.get();
        final String loginName = account.getLoginName();
        final ForceLogoutEvent forceLogoutEvent =
                new ForceLogoutEvent(loginName, packageIdFromApk);
        // The user-visible notification is shown before the event is posted. Subscribers therefore
        // run after it has been requested.
        logoutEventManager.showNotification(loginName);
        EventBus.getDefault().post(forceLogoutEvent);
    }
}
