/*
 * Base fragment that loads the children of the parent dialog's current folder through
 * LoaderManager callbacks, puts the resulting cursor into the list adapter and switches between
 * the list and an empty-state panel according to a ContentState. onCreateLoader builds a
 * ResourceLoader from the client's content URI. onLoadFinished swaps the cursor in, applies the
 * reported state and restores a pending scroll position, and onLoaderReset clears the adapter. The
 * scroll position is captured in onPause, kept across view destruction, saved in
 * onSaveInstanceState and used after the next non-empty load. It casts itself to
 * SimpleResourcesFragment to reach the adapter and empty-state views, and its parent must be a
 * SmartDriveDialogFragment.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ContentState;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.LoaderResult;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ResourceLoader;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition;

import timber.log.Timber;

public abstract class AbstractResourceContainerFragment extends Fragment implements LoaderManager.LoaderCallbacks  {
    public RecyclerView recyclerView;
    /**
     * Last applied state; setContentState logs the change from this value and then overwrites it.
     */
    public ContentState contentState;
    public ResourceLoader resourceLoader;
    /**
     * Assigned by the subclass when its view is created; here it is used only to restore the
     * scroll position.
     */
    public LinearLayoutManager linearLayoutManager;
    protected static final String KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION";
    /**
     * Pending scroll position to restore once a load delivers rows; null when nothing is pending.
     */
    public ScrollPosition scrollPosition;

    public abstract SlimRestFSClientImpl getClient();

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // After onDestroyView the list is gone, so the position captured in onPause is saved
        // instead of a live one.
        final ScrollPosition position = recyclerView != null ? getScrollPosition() : scrollPosition;
        outState.putParcelable(KEY_SCROLL_POSITION, position);
    }

    /**
     * Requires recyclerView to be non-null. The offset is the first child's top minus the top
     * padding, e.g. a child top of 10px with 24px padding gives -14, meaning that row is partly
     * scrolled off. Returns null for any layout manager that is not a LinearLayoutManager.
     */
    @Nullable
    public final ScrollPosition getScrollPosition() {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            final View firstView = recyclerView.getChildAt(0);
            final int scrollPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            final int scrollOffset = firstView == null ? 0 : (firstView.getTop()) - recyclerView.getPaddingTop();

            return new ScrollPosition(scrollPosition, scrollOffset);
        }

        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that onPause and onSaveInstanceState can tell the view no longer exists.
        recyclerView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recyclerView != null) {
            // Captured here because the view may be destroyed before the state is saved or the
            // list is reloaded.
            scrollPosition = getScrollPosition();
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Loader onCreateLoader(int id, @Nullable Bundle args) {
        // Re-applies the current state so the loading or empty panel is up to date before new data
        // arrives.
        setContentState(contentState);
        final SlimRestFSClientImpl client = getClient();
        final String resourceUri = ((SmartDriveDialogFragment) getParentFragment()).getCurrentResourceUri();
        final Uri contentUri = client.getContainerContentUri(resourceUri);
        final SmartDriveCommunicator communicator = client.smartDriveCommunicator;

        // The loader is built for the folder the parent dialog currently shows, with a predicate
        // that returns false for every item and a callback that does nothing.
        resourceLoader = new ResourceLoader(
                communicator.getContext(),
                contentUri,
                null,
                item -> false,
                (hasDifferentState, cursor) -> {

                },
                resourceUri,
                communicator.getAccountId());

        return resourceLoader;
    }

    @Override
    public final void onLoadFinished(@NonNull Loader loader, Object data) {
        final LoaderResult result = (LoaderResult) data;
        ((SimpleResourcesFragment) this).adapter.swapCursor(result.cursor);
        // The cursor is swapped in first, because case 0 of setContentState checks the adapter's
        // cursor to decide whether the list stays visible.
        setContentState(result.contentState);

        final Cursor cursor = result.cursor;

        // Restores only once there are rows to scroll to, then clears the pending value so later
        // reloads leave the user's position alone.
        if (scrollPosition != null && cursor != null && cursor.getCount() > 0) {
            linearLayoutManager.scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset);
            scrollPosition = null;
        }
    }

    @Override
    public final void onLoaderReset(@NonNull Loader loader) {
        ((SimpleResourcesFragment) this).adapter.swapCursor(null);
    }

    public final void setContentState(ContentState newState) {
        // cases follow the declaration order of ContentState
        switch (newState.ordinal()) {
            // If rows are already shown, the list stays visible during a reload; otherwise the
            // loading message replaces it.
            case 0: {
                final CursorRecyclerViewAdapter loadingAdapter = ((SimpleResourcesFragment) this).adapter;
                if (loadingAdapter != null && loadingAdapter.cursor != null && loadingAdapter.cursor.getCount() != 0) {
                    ((SimpleResourcesFragment) this).emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    showInformationView(R.string.cloud_loading_folder_content, -1, -1);
                }
                break;
            }
            case 1:
                showInformationView(R.string.cloud_empty_folder, R.string.cloud_empty_folder_subtext, R.raw.cloud_empty_state_cloudcore_folder_resource);
                break;
            case 2:
                ((SimpleResourcesFragment) this).emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            // Leaves the visible views unchanged.
            case 3:
                break;
            case 4:
                showInformationView(R.string.cloud_content_load_failure, -1, -1);
                break;
            default:
                Timber.e("setContentState() for unknown state");
        }

        final CursorRecyclerViewAdapter adapter = ((SimpleResourcesFragment) this).adapter;
        // Null when no adapter exists yet, so the log tells that case apart from an empty list.
        final Boolean isEmpty = adapter != null
                ? (adapter.cursor == null || adapter.cursor.getCount() == 0)
                : null;
        Timber.d("State change %s -> %s isEmpty:%s",
                contentState,
                newState,
                isEmpty);
        contentState = newState;

        final FragmentActivity activity = requireActivity();
        // Each state change rebuilds the options menu; requireActivity throws if the fragment is
        // not attached.
        activity.invalidateOptionsMenu();
    }
    /**
     * A resource id of -1 omits the description or the animation. Both are first made INVISIBLE,
     * which keeps their layout space, so content from an earlier call never lingers; the animation
     * plays once.
     */
    public final void showInformationView(int titleResId, int descriptionResId, int emptyStateRawId) {
        final TextView descriptionTextView = ((SimpleResourcesFragment) this).emptyTxtDescriptionView;
        final LottieAnimationView emptyStateAnimationView = ((SimpleResourcesFragment) this).emptyStateAnimation;

        ((SimpleResourcesFragment) this).emptyTxtTitleView.setText(titleResId);
        descriptionTextView.setVisibility(View.INVISIBLE);
        emptyStateAnimationView.setVisibility(View.INVISIBLE);

        if (descriptionResId != -1) {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(descriptionResId);
        }

        if (emptyStateRawId != -1) {
            emptyStateAnimationView.setVisibility(View.VISIBLE);
            emptyStateAnimationView.setAnimation(emptyStateRawId);
            emptyStateAnimationView.playAnimation();
            emptyStateAnimationView.setRepeatCount(0);
        }

        ((SimpleResourcesFragment) this).emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops loader 0 on every stop, which lets LoaderManager reset it through onLoaderReset; a
        // later load with that id goes through onCreateLoader again.
        LoaderManager.getInstance(this).destroyLoader(0);
    }
}
