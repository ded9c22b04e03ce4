/*
 * Keeps two process-wide in-memory caches keyed by the int value of a DataType, so one screen can
 * store a list and another can read it back. Each LruCache holds at most two entries. Adding a
 * third key evicts the least recently used one, and get returns null for a key that was evicted or
 * never stored.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.net.Uri;

import androidx.collection.LruCache;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public final class DataHelper {
    public static final LruCache<Integer, List<? extends ResourceBasic>> resourcesCache = new LruCache<>(2);

    public static final LruCache<Integer, List<Uri>> sUriListsData = new LruCache<>(2);

    public enum DataType {
        UNDEFINED(-1), SELECTABLE_ITEM(0), URI(1), IMAGE_BROWSER(2);

        public final int value;

        /**
         * Maps each int value back to its constant. It is filled once in the static block, after
         * all constants exist.
         */
        public static final HashMap<Integer, DataType> lookup;

        DataType(int value) {
            this.value = value;
        }

        static {
            lookup = new HashMap<>();
            for (DataType s : EnumSet.allOf(DataType.class)) {
                lookup.put(s.value, s);
            }
        }
    }

    public static List<? extends ResourceBasic> getResources(DataType dataType) {
        return resourcesCache.get(dataType.value);
    }

    public static void putResources(DataType dataType,
                                    List<? extends ResourceBasic> data) {
        resourcesCache.put(dataType.value, data);
    }

    public static void removeResources(DataType dataType) {
        resourcesCache.remove(dataType.value);
    }

}
