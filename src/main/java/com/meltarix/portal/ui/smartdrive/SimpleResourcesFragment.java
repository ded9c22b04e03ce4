/*
 * Lists the resources of the current SmartDrive folder inside a parent SmartDriveDialogFragment
 * and passes choices back to it. The parent supplies the current resource URI, the communicator
 * behind the lazily created REST client, and whether files may be selected. Each load asks the
 * server to sync the folder when the network is up. A tap on a row either opens a container
 * through the parent or reports a file with its size.
 */
package com.meltarix.portal.ui.smartdrive;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;
import com.meltarix.portal.android.lib.smartdrive.business.ResourceType;
import com.meltarix.portal.android.lib.smartdrive.business.RestFSClient;
import com.meltarix.portal.android.lib.smartdrive.business.SlimRestFSClientImpl;
import com.meltarix.portal.android.lib.smartdrive.fragment.AbstractResourceContainerFragment;
import com.meltarix.portal.android.lib.smartdrive.fragment.FragmentLoaderManager;
import com.meltarix.portal.android.lib.smartdrive.request.SmartDriveException;
import com.meltarix.portal.helper.NetworkUtils;

import timber.log.Timber;

public class SimpleResourcesFragment extends AbstractResourceContainerFragment implements FileSelectInsertHolder.OnItemClickListener {
    public static final String TAG = "SimpleResourcesFragment";

    @BindView(android.R.id.empty)
    protected View mEmptyView;

    @BindView(R.id.empty_header_entry)
    protected View emptyHeaderEntry;

    @BindView(R.id.txtEmpty)
    protected TextView mEmptyTxtView;

    private SlimRestFSClientImpl mClient;
    /**
     * Created in initList with no cursor; the base class reads it through getCursorAdapter.
     */
    private CursorRecyclerViewAdapter<FileSelectInsertHolder> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_container, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initList runs before super.onViewCreated, so the recycler view already has its adapter
        // when the base class handles the view; the parent is refreshed after both.
        initList();
        super.onViewCreated(view, savedInstanceState);
        getParent().refresh();
    }

    public void initList() {
        // The empty header row is hidden in this dialog.
        emptyHeaderEntry.setVisibility(View.GONE);

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        mAdapter = new CursorRecyclerViewAdapter<FileSelectInsertHolder>(null, true) {

            @Override
            public void onBindViewHolder(FileSelectInsertHolder holder, Cursor cursor) {
                holder.update(cursor);
            }

            @Override
            public FileSelectInsertHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = layoutInflater.inflate(R.layout.row_file, parent, false);
                // The fragment itself serves as the click listener, and the allowSelectFiles flag
                // is read from the parent for each new holder.
                return new FileSelectInsertHolder(view, SimpleResourcesFragment.this, SimpleResourcesFragment.this.getParent().allowSelectFiles());
            }
        };
        getRecyclerView().setAdapter(mAdapter);
    }

    private SmartDriveDialogFragment getParent() {
        // The fragment must be nested in a SmartDriveDialogFragment; any other parent fails here
        // with a ClassCastException.
        return (SmartDriveDialogFragment) getParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The parent is refreshed on every resume as well as after view creation.
        getParent().refresh();
    }

    @Override
    protected String getCurrentResourceUri() {
        return getParent().getCurrentResourceUri();
    }

    @Override
    public RestFSClient getClient() {
        // Created on first use and reused until onDetach shuts it down; the next call after that
        // builds a new one.
        if (mClient == null) {
            mClient = new SlimRestFSClientImpl(getParent().getSmartDriveCommunicator());
        }

        return mClient;
    }

    protected void triggerRefresh() {
        // When online, a sync of the current container is requested, a failure is only logged, and
        // down sync is flagged on either way. When offline, an empty list switches to the EMPTY
        // state and down sync is flagged off.
        if (NetworkUtils.hasActiveNetworkConnection(getActivity())) {
            try {
                getClient().requestContainerSync(getParent().getCurrentResourceUri(), null);
            } catch (SmartDriveException exception) {
                Timber.e(exception, exception.getMessage());
            }
            setRequestDownSync(true);
        } else {
            if (getCursorAdapter().isEmpty()) {
                setContentState(FragmentLoaderManager.ContentState.EMPTY);
            }
            setRequestDownSync(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mClient != null) {
            mClient.shutdown();
            mClient = null;
        }
    }

    @Override
    protected TextView getEmptyTextView() {
        return mEmptyTxtView;
    }

    @Override
    protected View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected CursorRecyclerViewAdapter getCursorAdapter() {
        return mAdapter;
    }

    @Override
    public void performLoad(String resourceUri, boolean clearOldResults) {
        super.performLoad(resourceUri, clearOldResults);
        // Every load also triggers the network refresh in triggerRefresh.
        triggerRefresh();
    }

    @Override
    protected int getPrimaryLoaderId() {
        // This fragment uses a single loader, with id 0.
        return 0;
    }

    @Override
    public void onItemClicked(int position) {
        // Negative positions, such as NO_POSITION from a holder no longer in the adapter, are
        // ignored.
        if (position < 0) {
            return;
        }
        Cursor entry = getCursorAdapter().getItem(position);
        ResourceType type = ResourceType.fromCursor(entry);

        final String resourceUri = entry.getString(entry.getColumnIndex("resourceURI"));
        final String resourceName = entry.getString(entry.getColumnIndex("name"));
        final String metaETag = entry.getString(entry.getColumnIndex("metaETag"));

        // CONTAINER and ALIASCONTAINER rows open as folders and pass the URI, name and meta ETag;
        // every other type is reported to the parent as a selected file, together with its size
        // column.
        boolean isContainer = (ResourceType.CONTAINER == type || ResourceType.ALIASCONTAINER == type);
        if (isContainer) {
            getParent().openContainer(resourceUri, resourceName, metaETag);
        } else {
            final long size = entry.getLong(entry.getColumnIndex("size"));
            getParent().fileSelected(resourceUri, resourceName, size);
        }
    }

    @Override
    public int getEmptyText() {
        // Resource id of the text shown when the folder has no entries.
        return R.string.txtFolderEmpty;
    }
}
