/*
 * Fragment for the magazine's navigation drawer, made of a category list, a toolbar with a
 * settings button and an about footer. onCreateView inflates the layout, looks up the views and
 * wires up the toolbar and footer. onActivityCreated then fills the list, so it relies on listView
 * already being set. Tapping a category forwards its tag to the host's current main fragment when
 * that fragment is a MagazineFragment, and the drawer closes either way.
 */
package com.meltarix.portal.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi;
import com.meltarix.portal.magazine.categories.MagazineCategoriesListAdapter;
import com.meltarix.portal.magazine.categories.MagazineCategoryProvider;
import com.meltarix.portal.magazine.preferences.MagazinePreferenceActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;

/**
 * Show the magazine menu drawer.
 */
public class MagazineDrawerFragment extends Fragment implements NavigationDrawerFragmentApi {
    public static final String TAG = MagazineDrawerFragment.class.getCanonicalName();
    private ListView listView;
    private TextView toolbarLogoTextView;
    private ImageButton settingsButton;
    private ViewGroup aboutFooterView;

    /**
     * The arguments bundle is set empty, and this class reads no arguments from it.
     */
    public static MagazineDrawerFragment newInstance() {
        MagazineDrawerFragment fragment = new MagazineDrawerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magazine_drawer, container, false);
        settingsButton = view.findViewById(R.id.toolbarSettingsImageButton);
        listView = view.findViewById(R.id.magazine_drawer_list);
        toolbarLogoTextView = view.findViewById(R.id.toolbarLogoTextView);
        aboutFooterView = view.findViewById(R.id.aboutFooterLayout);
        // Both helpers dereference the views looked up just above, so they must run after the
        // findViewById calls.
        initNavigationDrawerToolbar();
        setupAboutView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // These view references are cleared so the fragment, which can outlive its view, stops
        // pointing at the destroyed hierarchy.
        super.onDestroyView();
        settingsButton = null;
        listView = null;
        toolbarLogoTextView = null;
    }

    private void initNavigationDrawerToolbar() {
        settingsButton.setOnClickListener(this::onSettingIconClicked);
        toolbarLogoTextView.setText(R.string.magazine_navigation_drawer_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MagazineCategoriesListAdapter adapter = new MagazineCategoriesListAdapter(
                requireActivity(), MagazineCategoryProvider.getMagazineCategories());
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The host activity must implement HostActivityApi, otherwise this cast throws a
            // ClassCastException on the first tap.
            HostActivityApi activity = (HostActivityApi) requireActivity();

            Fragment fragment = activity.getCurrentMainFragment();
            // The category is read from the tapped row's tag under R.id.category_tag, and main
            // fragments of other types ignore the tap.
            if (fragment instanceof MagazineFragment) {
                ((MagazineFragment) fragment)
                        .magazineDrawerClickedForCategory((String) view.getTag(R.id.category_tag));
            }
            activity.closeDrawer();
        });
    }

    /**
     * The View parameter matches the click listener signature, so the method can be passed as
     * this::onSettingIconClicked.
     */
    @SuppressWarnings("unused")
    public void onSettingIconClicked(View view) {
        startActivity(new Intent(getContext(), MagazinePreferenceActivity.class));
    }


    /**
     * Reuses a drawer folder row layout for the footer: it sets the row's icon and label and hides
     * the count view.
     */
    private void setupAboutView() {
        aboutFooterView.setVisibility(View.VISIBLE);
        // Passes true as the flag that Interactions.startAboutScreen names isInbox.
        aboutFooterView.setOnClickListener(
                view -> startActivity(AboutActivity.getIntent(requireContext(), true)));
        ((ImageView) aboutFooterView.findViewById(R.id.navigationDrawerFolderImageView))
                .setImageResource(R.drawable.settings_ic_about_the_app);
        ((TextView) aboutFooterView.findViewById(R.id.navigationDrawerFolderNameTextView))
                .setText(R.string.about);
        ((TextView) aboutFooterView.findViewById(R.id.navigationDrawerCountTextView))
                .setVisibility(View.GONE);
    }
}
