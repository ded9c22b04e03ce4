/*
 * Shows the settings screen as a RecyclerView list. The list holds fixed general and notification
 * entries, one row per cloud account, an optional add-account row and an optional debug entry.
 * onCreate injects the dependencies and reads the host's account-management permission once.
 * onViewCreated creates the adapter and fills it. While started, the fragment is registered on the
 * default EventBus, and each AccountRemovedEvent rebuilds the whole list.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * {@link Fragment} showing the list of settings entries and the cloud accounts.
 */
public final class SettingsFragment extends Fragment {

    @Inject
    AutoUploadManager autoUploadManager;

    @Inject
    OnlineStorageAccountManager accountManager;

    @Inject
    Tracker tracker;

    @Inject
    AutobackupConfig autobackupConfig;

    @Inject
    DevelopmentConfig developmentConfig;

    @Inject
    HostApi hostApi;

    private SettingsAdapter adapter;

    private boolean isAccountManagementAllowed;

    /**
     * Creates a new {@link SettingsFragment}.
     * @return a new {@link SettingsFragment}.
     */
    public static SettingsFragment newInstance() {
        // The arguments bundle is empty. It is attached so that getArguments() returns a bundle
        // rather than null.
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run here, before onResume reads tracker and before the list builders read
        // accountManager and developmentConfig.
        ComponentProvider.getApplicationComponent().inject(this);

        // The flag is read through the application component's host api, not the injected hostApi
        // field. It is captured once, so a later change in the host shows only after the fragment
        // is created again.
        isAccountManagementAllowed = ComponentProvider.getApplicationComponent()
                .getHostApi()
                .isModuleAllowedToManageAccounts();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second register call for an already registered subscriber. Because
        // onEvent is sticky, registering also delivers the last posted AccountRemovedEvent, so a
        // removal that happened while the fragment was stopped still refreshes the list.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from any activity opened here reports the
        // settings section again.
        tracker.callTracker(TrackerSection.PI_SETTINGS);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cloud_settings_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.list_settings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field is assigned only here. onEvent relies on it being non-null to know
        // that the list exists.
        recyclerView.setAdapter(adapter = new SettingsAdapter());

        updateSettingsListView();
    }

    private void updateSettingsListView() {
        // The list is rebuilt from scratch and replaced with one updateList call. Example: with
        // two accounts, management allowed and no debug mode, the list is general, notifications,
        // divider, two accounts, add account, divider, which makes seven items.
        List<SettingsItem> settings = new ArrayList<>();

        settings.add(new SettingsItem.Setting(
                R.drawable.cloud_ic_settings,
                getString(R.string.cloud_preferences_general_settings),
                view -> {
                    Intent intent = new Intent(requireActivity(), GeneralPreferencesActivity.class);
                    requireActivity().startActivity(intent);
                }
        ));

        settings.add(new SettingsItem.Setting(
                R.drawable.cloud_ic_notification,
                getString(R.string.cloud_preferences_notifications),
                view -> NotificationPreferencesActivity.start(requireActivity())
        ));

        settings.add(new SettingsItem.Divider());

        addAccounts(settings);

        if (isAccountManagementAllowed) {
            settings.add(new SettingsItem.Setting(
                    R.drawable.cloud_ic_person_add,
                    getString(R.string.cloud_preferences_add_account_action),
                    view -> {
                        // The login intent comes from the host. setFlags replaces any flags the
                        // host set, leaving only FLAG_ACTIVITY_CLEAR_TOP, so a login activity
                        // already in the task closes the activities above it.
                        Intent intent = ComponentProvider.getApplicationComponent()
                                .getHostApi()
                                .getLoginActivityIntent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
            ));
        }

        settings.add(new SettingsItem.Divider());

        if (developmentConfig.isDevelopmentModeOn() || HostBuildConfig.isDebug()) {
            settings.add(new SettingsItem.Setting(
                    R.drawable.cloud_ic_android,
                    getString(R.string.cloud_settings_debug_title),
                    (v) -> {
                        Intent intent = new Intent(requireActivity(), DebugViewerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        requireActivity().startActivity(intent);
                    }
            ));
        }

        adapter.updateList(settings);
    }

    private void addAccounts(List<SettingsItem> settings) {
        // With no accounts and account management not allowed, this adds nothing, and the two
        // dividers end up next to each other.
        for (OnlineStorageAccount account : accountManager.getListOfAccounts()) {
            // When account management is not allowed, both the remove icon and its handler are
            // null, so the row only opens the account. Each lambda captures its own account, so
            // the row opens or removes that account's id. The confirmation dialog is shown under
            // the tag RemoveAccountConfirmationFragment.
            SettingsItem.Setting setting = new SettingsItem.Setting(
                    R.drawable.cloud_ic_account,
                    account.getLoginName(),
                    view -> AccountInfoActivity.openActivity(requireActivity(), account.getAccountId()),
                    isAccountManagementAllowed ? R.drawable.cloud_ic_person_remove : null,
                    isAccountManagementAllowed ? view -> RemoveAccountConfirmationFragment
                            .newInstance(account.getAccountId(), account.getLoginName())
                            .show(requireActivity().getSupportFragmentManager(), "RemoveAccountConfirmationFragment") : null
            );
            settings.add(setting);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AccountRemovedEvent event) {
        // The rebuild is skipped while adapter is still null, since updateSettingsListView ends
        // with adapter.updateList.
        if (adapter != null) {
            updateSettingsListView();
        }
    }
}
