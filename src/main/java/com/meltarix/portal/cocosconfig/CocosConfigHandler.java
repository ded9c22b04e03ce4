/*
 * Holds the set of available config blocks for config documents and a lazily obtained
 * SharedPreferences; the preferences are not fetched until the Lazy's get() is called.
 */
package com.meltarix.portal.cocosconfig;

import android.content.SharedPreferences;

import com.meltarix.portal.cocosconfig.network.ConfigDocument;

import dagger.Lazy;

import java.util.Set;

public final class CocosConfigHandler {
    public final Set<ConfigBlock<ConfigDocument>> availableConfigBlocks;
    public final Lazy<SharedPreferences> preferences;

    public CocosConfigHandler(Set<ConfigBlock<ConfigDocument>> availableConfigBlocks, Lazy<SharedPreferences> preferences) {
        this.availableConfigBlocks = availableConfigBlocks;
        this.preferences = preferences;
    }
}
