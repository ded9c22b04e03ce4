/*
 * Lets the user pick a folder for a widget: on creation it starts a cursor loader for the folders
 * of the account the host activity reports, and feeds the result to a list adapter. The adapter
 * reports taps back through the host activity's listener. The host activity must implement both
 * nested interfaces, as onAttach casts it to each and a missing one throws ClassCastException.
 */
package com.meltarix.portal.ui.appwidget.config;

import com.meltarix.portal.mail.R;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.ui.appwidget.config.adapter.AppWidgetFolderListAdapter;

public class AppWidgetFolderConfigFragment extends Fragment implements LoaderManager.LoaderCallbacks {
    /**
     * Taken from a shared counter when the class loads, so this loader id differs from other ids
     * drawn from that counter.
     */
    public static final int LOADER_ID = ++RoomMailProvider.loaderId;

    public AppWidgetFolderListAdapter adapter;

    public OnFolderSelectedListener onFolderSelectedListener;

    public AppWidgetFolderConfigFragment.AppConfigActivityInterface appConfigActivityInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.onFolderSelectedListener = (OnFolderSelectedListener) context;
        this.appConfigActivityInterface = (AppWidgetFolderConfigFragment.AppConfigActivityInterface) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter exists before onCreateView attaches it to the list, and the loader started
        // here fills it later through onLoadFinished.
        this.adapter = new AppWidgetFolderListAdapter(requireActivity(), this);

        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader onCreateLoader(final int nSelector, final Bundle nData) {
        final Uri url = RoomMailProvider.Companion.getFolderUri(RoomMailProvider.Companion.getAuthority(requireContext()));
        // Folders of the selected account, smart folders excluded
        String sel = "account_id=? AND type NOT IN (" + TextUtils.join(",", FolderType.SmartFolder.Companion.getAllValues()) + ")";
        // The account id is bound as a string to the single placeholder, for example account 7
        // becomes {"7"}.
        String[] selArgs = new String[]{Long.toString(this.appConfigActivityInterface.getSelectedAccountId())};

        return new CursorLoader(requireContext(), url, null, sel, selArgs, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.app_widget_config_folder_fragment, container, false);
        ListView listView = rootView.findViewById(R.id.folder_list);
        listView.setAdapter(this.adapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is torn down with the fragment; destroying it triggers onLoaderReset when a
        // result was delivered, which empties the adapter.
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        final Cursor c = (Cursor) data;
        this.adapter.swapCursor(c);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Passing null detaches the adapter from the old cursor before the loader releases it.
        this.adapter.swapCursor(null);
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(FolderType folderType, String folderUid);
    }

    public interface AppConfigActivityInterface {
        long getSelectedAccountId();
    }
}
