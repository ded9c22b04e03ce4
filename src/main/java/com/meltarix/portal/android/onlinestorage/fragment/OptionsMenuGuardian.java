package com.meltarix.portal.android.onlinestorage.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Causes child fragments in the all-in-one app to only make contributions to the options
 * menu if their parent fragment gives them permission to.
 */
public final class OptionsMenuGuardian {

    /**
     * Helper method for fragments that add options menu
     * @param fragment the fragment that wishes to add its own options menu
     * @param isAllInOne whether the current app is the all-in-one app
     * @return whether the provided fragment can add its own options menu
     */
    public static boolean isAllowedToAddOptionsMenu(@NonNull Fragment fragment, boolean isAllInOne) {
        // Outside the all-in-one app every fragment may add its menu. Inside it, only a child of
        // an OptionsMenuAddingDecider that allows it may, so a fragment with no parent gets false.
        if (isAllInOne) {
            Fragment parent = fragment.getParentFragment();

            if (parent instanceof OptionsMenuAddingDecider) {
                return ((OptionsMenuAddingDecider) parent).isAllowedToAddOptionsMenu();
            } else {
                return false;
            }
        }
        return true;
    }

}
