/*
 * Shows two child pages in a ViewPager2 linked to a TabLayout. Page 0 holds InternalSharesFragment
 * and page 1 holds ExternalSharesFragment. SharesFragmentLaunchParams in the arguments choose the
 * first tab and can name a resource to open. onResume opens that resource in
 * ResourceBrowserActivity and rewrites the arguments first, so it opens only once. The page-change
 * callback, registered on the first resume after the view is built, notifies the
 * PageChangeListeners and records tracking for the selected tab. onCreate must inject the tracker
 * before any tracking runs. The pager, tabs and mediator exist only between onCreateView and
 * onDestroyView.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.HostHelper;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Fragment which shows the resources shared by the user and shared with the user in two tabs.
 */
public class SharesFragment extends Fragment implements HostTabSelectionListener, Tagable {

    public static final String TAG = "SharesFragment";

    /**
     * These values are used as adapter positions, tab indices and tracking keys alike. Both the
     * mediator's switch and createFragment accept only 0 and 1, which matches NUM_ITEMS.
     */
    public static final int SHARED_BY_ME_TAB = 0;
    public static final int SHARED_WITH_ME_TAB = 1;

    /**
     * Bundle key for the launch params. newInstance writes it, onCreateView and onResume read it,
     * and the consumed-marking step rewrites it.
     */
    public static final String LAUNCH_PARAMS = "SHARES_FRAGMENT_LAUNCH_PARAMS";

    @Inject
    Tracker tracker;

    /**
     * A HashSet, so registering the same listener twice keeps one entry, and the notification
     * order is not defined.
     */
    private final Set<PageChangeListener> pageChangeListeners = new HashSet<>();
    /**
     * Stays null when the activity does not implement HostActivityApi.
     */
    private HostActivityApi hostActivityApi;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Doubles as the "callback registered" flag for the current view. It is non-null only between
     * the first resume and onDestroyView.
     */
    private ViewPager2.OnPageChangeCallback listener;

    /**
     * The params live in the arguments Bundle, not in a field, so they survive recreation of the
     * fragment.
     */
    public static SharesFragment newInstance(SharesFragmentLaunchParams sharesFragmentLaunchParams) {
        SharesFragment sharesFragment = new SharesFragment();
        Bundle args = new Bundle();
        args.putParcelable(SharesFragment.LAUNCH_PARAMS, sharesFragmentLaunchParams);
        sharesFragment.setArguments(args);
        return sharesFragment;
    }

    /**
     * Adds registered listener to notify page changes.
     *
     * @param pageChangeListener for notifications
     */
    public void addPageChangeListener(final PageChangeListener pageChangeListener) {
        pageChangeListeners.add(pageChangeListener);
    }

    /**
     * Removes registered listener to notify page changes.
     *
     * @param pageChangeListener for notifications
     */
    public void removePageChangeListener(final PageChangeListener pageChangeListener) {
        pageChangeListeners.remove(pageChangeListener);
    }

    @Override
    public void onItemSelected() {
        setupActionBar();
    }

    @Override
    public void onItemReselected() {
        // Uses viewPager, so this works only while the view exists.
        int position = viewPager.getCurrentItem();
        SharesPagerAdapter viewPagerAdapter = getViewPagerAdapter();
        if (viewPagerAdapter == null) {
            return;
        }
        // A page that has not been created yet returns null, which fails the instanceof check, so
        // the reselect is silently dropped.
        Fragment fragment = viewPagerAdapter.getFragment(position);
        if (fragment instanceof ShareNavListener) {
            ((ShareNavListener) fragment).onItemReselected();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume, which calls trackSelectedTab and so uses the tracker.
        ComponentProvider.getApplicationComponent().inject(this);
        if (getActivity() instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_fragment_shares, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        // The arguments must contain the launch params, as newInstance sets them; otherwise params
        // is null and the next line throws.
        SharesFragmentLaunchParams params = requireArguments().getParcelable(SharesFragment.LAUNCH_PARAMS);
        setupViewPager(params.getSelectSharedWithMeTab() ? SHARED_WITH_ME_TAB : SHARED_BY_ME_TAB);
        return view;
    }

    /**
     * Replaces the launch params with ones that keep only the selected tab, so that the requested
     * resource will not be automatically opened again when the user goes back to the Shares fragment.
     */
    private void setAutomaticOpeningOfSharedResourceAsConsumed() {
        SharesFragmentLaunchParams params = requireArguments().getParcelable(SharesFragment.LAUNCH_PARAMS);
        Bundle arguments = new Bundle();
        arguments.putParcelable(LAUNCH_PARAMS, new SharesFragmentLaunchParams(params.getSelectSharedWithMeTab()));
        setArguments(arguments);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and result, so any return to this fragment clears the pending
        // open.
        setAutomaticOpeningOfSharedResourceAsConsumed();
        Fragment fragment = getParentFragment();
        if (fragment instanceof SmartDriveFragment) {
            ((SmartDriveFragment) fragment).markIntentAsConsumed();
        }
    }

    @Nullable
    private SharesPagerAdapter getViewPagerAdapter() {
        // The cast holds because setupViewPager is the only place that sets an adapter.
        return (SharesPagerAdapter) viewPager.getAdapter();
    }

    private void setupViewPager(int selectedTab) {
        // The adapter uses the view lifecycle and the child fragment manager, so the pages are
        // torn down with this view. getFragment searches that same manager.
        SharesPagerAdapter sharesPagerAdapter = new SharesPagerAdapter(getViewLifecycleOwner().getLifecycle(), getChildFragmentManager());
        viewPager.setAdapter(sharesPagerAdapter);
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    @StringRes int stringRes;
                    switch (position) {
                        case SHARED_BY_ME_TAB:
                            stringRes = R.string.cloud_shares_tab_shared_by_me;
                            break;
                        case SHARED_WITH_ME_TAB:
                            stringRes = R.string.cloud_shares_tab_shared_with_me;
                            break;
                        default:
                            throw new IllegalStateException("Unexpected value: " + position);
                    }
                    tab.setText(getString(stringRes));
                });
        // TabLayoutMediator.attach throws IllegalStateException if the pager has no adapter yet,
        // so it must come after setAdapter.
        tabLayoutMediator.attach();
        // selectedTab is either 0 or 1, as worked out in onCreateView.
        viewPager.setCurrentItem(selectedTab);
    }

    private void notifyPageSelected() {
        // A listener must not add or remove listeners inside onPageChanged, because the HashSet
        // iterator would throw ConcurrentModificationException.
        for (PageChangeListener listener : pageChangeListeners) {
            listener.onPageChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resource opens before the toolbar and tracking steps run, and its launch params are
        // marked consumed before the activity starts.
        openSharedResourceIfRequested();
        setupActionBar();
        setupPixelTracking();
    }

    private void openSharedResourceIfRequested() {
        SharesFragmentLaunchParams params = requireArguments().getParcelable(SharesFragment.LAUNCH_PARAMS);
        // When the id is null, the arguments are left untouched. When it is set, they are
        // rewritten before the launch, so a later resume finds no id.
        if (params.getOpenResourceId() != null) {
            setAutomaticOpeningOfSharedResourceAsConsumed();
            // Started from this fragment, so the result comes back to this fragment's
            // onActivityResult.
            ResourceBrowserActivity.startActivityForResult(this, params.getOpenResourceId(), params.getOpenResourceName());
        }
    }

    private void setupPixelTracking() {
        // The callback is registered only on the first resume after the view is created. Later
        // resumes fire no page change, so the current tab is tracked directly.
        if (listener == null) {
            listener = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(final int newPosition) {
                    notifyPageSelected();
                    trackSelectedTab(newPosition);
                }
            };
            viewPager.registerOnPageChangeCallback(listener);
        } else {
            trackSelectedTab(viewPager.getCurrentItem());
        }
    }

    private void trackSelectedTab(final int position) {
        // Any other position records nothing.
        if (position == SHARED_BY_ME_TAB) {
            tracker.callTracker(TrackerSection.PI_SHARE_SHARED_BY_ME);
        } else if (SHARED_WITH_ME_TAB == position) {
            tracker.callTracker(TrackerSection.PI_SHARE_SHARED_WITH_ME);
        }
    }

    private void setupActionBar() {
        // The title and hamburger change only while the host reports the cloud tab as selected.
        if (HostHelper.isCloudTabSelected(hostActivityApi)) {
            hostActivityApi.updateToolbarTitle(requireContext().getString(R.string.cloud_drawer_menu_shares));
            hostActivityApi.showHamburger(true);
        }
    }

    @Override
    public void onDestroyView() {
        // The callback is unregistered before viewPager is cleared. Resetting listener means the
        // next view registers a fresh callback on its first resume.
        if (listener != null) {
            viewPager.unregisterOnPageChangeCallback(listener);
            listener = null;
        }
        // The mediator is detached before the adapter is removed, and every reference to the view
        // is dropped so the old view can be collected.
        tabLayoutMediator.detach();
        tabLayoutMediator = null;
        viewPager.setAdapter(null);
        viewPager = null;
        tabLayout = null;
        super.onDestroyView();
    }

    @Override
    public String getNavigationTag() {
        return SharesFragment.TAG;
    }

    private class SharesPagerAdapter extends FragmentStateAdapter {

        /**
         * FragmentStateAdapter tags each page it adds as "f" plus the item id, so this prefix must
         * match for getFragment to find the pages.
         */
        private static final String KEY_PREFIX_FRAGMENT = "f";
        private static final int NUM_ITEMS = 2;

        SharesPagerAdapter(@NonNull final Lifecycle lifecycle, @NonNull final FragmentManager fm) {
            super(fm, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(final int position) {
            Fragment fragment;
            // With the default item ids, a page that is already in the child fragment manager is
            // reused and not created again.
            if (containsItem(position)) {
                fragment = getFragment(position);
                if (fragment != null) {
                    return fragment;
                }
            }
            switch (position) {
                case SHARED_BY_ME_TAB:
                    // Only page 0 is tracked when it is created. Page 1 is tracked only through
                    // page selection or a later resume.
                    trackSelectedTab(position);
                    return InternalSharesFragment.newInstance();
                case SHARED_WITH_ME_TAB:
                    return ExternalSharesFragment.newInstance();
                default:
                    throw new IllegalArgumentException("There is no Fragment attached for position: " + position);
            }
        }

        @NonNull
        private String getFragmentTag(final int position) {
            // With the default getItemId, which returns the position, this gives "f0" or "f1".
            return KEY_PREFIX_FRAGMENT + getItemId(position);
        }

        /**
         * @param position of the page of viewpager.
         * @return the fragment of that pos, null if it does not exist.
         */
        @Nullable
        public Fragment getFragment(final int position) {
            String tag = getFragmentTag(position);
            // the pages are added to the child fragment manager this adapter was created with
            return getChildFragmentManager().findFragmentByTag(tag);
        }

        @Override
        public int getItemCount() {
            return NUM_ITEMS;
        }

    }

    /**
     * Called on every page selection the callback reports. No position is passed, so listeners
     * must read the current page themselves.
     */
    public interface PageChangeListener {

        void onPageChanged();
    }
}
