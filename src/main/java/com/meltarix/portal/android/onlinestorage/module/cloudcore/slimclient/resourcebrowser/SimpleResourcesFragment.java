/*
 * Concrete list fragment hosted inside a SmartDriveDialogFragment. It inflates the list and
 * empty-state views, sets up the adapter, restores a saved scroll position and then asks the
 * parent to refresh, which leads to loading through the base class. The client is created lazily
 * from the parent's provider and credentials and is shut down on detach.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.meltarix.portal.android.lib.view.ViewExtension;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ContentState;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment listing file or folder entries.
 */
public class SimpleResourcesFragment extends AbstractResourceContainerFragment
        implements FileSelectInsertViewHolder.OnItemClickListener {
    /**
     * Created on the first getClient call, then shut down and cleared in onDetach.
     */
    public SlimRestFSClientImpl client;
    public SimpleResourceAdapter adapter;
    public View emptyView;
    public TextView emptyTxtTitleView;
    public TextView emptyTxtDescriptionView;
    public LottieAnimationView emptyStateAnimation;

    public SimpleResourcesFragment() {
        // Initial state, applied by onResume and onCreateLoader before any load result arrives.
        super.contentState = ContentState.LOADING_FROM_DB;
    }

    @Override
    public final SlimRestFSClientImpl getClient() {
        if (client == null) {
            SmartDriveDialogFragment fragment = ((SmartDriveDialogFragment) getParentFragment());
            // requireNonNull throws if the provider returns no communicator for these credentials.
            client = new SlimRestFSClientImpl(Objects.requireNonNull(
                    fragment.smartDriveProvider.getSmartDriveCommunicator(fragment.requireActivity(),
                            fragment.smartDriveCredentials)));
        }

        return client;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_dialog_fragment_container, container, false);
        emptyView = view.findViewById(R.id.empty_state_container);
        emptyTxtTitleView = view.findViewById(R.id.empty_state_title);
        emptyTxtDescriptionView = view.findViewById(R.id.empty_state_description);
        emptyStateAnimation = view.findViewById(R.id.empty_state_animation);
        setHasOptionsMenu(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base class clears recyclerView in onDestroyView, so a recreated view looks it up
        // again here.
        if (recyclerView == null) {
            recyclerView = view.findViewById(android.R.id.list);
        }
        Context context = view.getContext();
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A saved position becomes pending and is applied by onLoadFinished after the first
        // non-empty load.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SCROLL_POSITION)) {
            scrollPosition = savedInstanceState.getParcelable(KEY_SCROLL_POSITION);
        }

        final boolean inInsertMode = requireArguments().getBoolean("KEY_IS_INSERT_MODE");
        // insert mode leaves out the 0x20 inset flag
        int bottomInsetPadding = 15;
        if (!inInsertMode) {
            bottomInsetPadding = bottomInsetPadding | 0x20;
        }
        ViewExtension.setPaddingInsetUpdateListener(recyclerView, 130, bottomInsetPadding);
        ViewExtension.setPaddingInsetUpdateListener(emptyView, 130, bottomInsetPadding);

        // Passes this fragment both as the owner and as the listener, plus whether the parent
        // dialog's mode is 0.
        adapter = new SimpleResourceAdapter(this, this,
                ((SmartDriveDialogFragment) getParentFragment()).mode == 0);
        recyclerView.setAdapter(adapter);

        ((SmartDriveDialogFragment) getParentFragment()).refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored state so the panels match when the fragment resumes.
        setContentState(contentState);
        ((SmartDriveDialogFragment) getParentFragment()).refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (client != null) {
            if (client.executorService != null) {
                // shutdownNow interrupts running tasks and drops queued ones; the client is then
                // cleared so that getClient builds a new one if the fragment is attached again.
                client.executorService.shutdownNow();
            }
            client = null;
        }
    }
}
