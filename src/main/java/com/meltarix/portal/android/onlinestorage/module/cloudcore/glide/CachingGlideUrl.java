/*
 * Glide model URL that loads a cloud image with extra request headers and a cache key independent
 * of the full URL. The key is built from the integer argument and the URL fragment. So requests
 * that differ in query or host but share that pair hit the same Glide cache entry. The headers
 * come from a HeaderProvider once, at construction.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.glide;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.meltarix.portal.android.lib.rest.HeaderProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CachingGlideUrl extends GlideUrl {
    public final String cacheKey;
    public final HashMap headersMap;
    public final String url;

    public CachingGlideUrl(HeaderProvider headerProvider, String url, int i) {
        super(url);
        this.headersMap = new HashMap();
        Uri uri = Uri.parse(url);
        // For an integer of 3 and a URL whose fragment is abc the key is cloud_3_abc; a URL
        // without a fragment gives cloud_3_null, since Uri.getFragment returns null.
        this.cacheKey = "cloud_" + i + "_" + uri.getFragment();
        this.headersMap.put("User-Agent", headerProvider.getUserAgent());
        this.headersMap.put("X-UI-APP", headerProvider.getXuiAppHeader());
        this.url = url;
    }

    @Override // com.bumptech.glide.load.model.GlideUrl
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the same concrete class and GlideUrl's own equality before comparing the key
        // and URL held here.
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        CachingGlideUrl cachingGlideUrl = (CachingGlideUrl) obj;
        if (this.cacheKey.equals(cachingGlideUrl.cacheKey) && Objects.equals(this.url, cachingGlideUrl.url)) {
            return true;
        }
        return false;
    }

    @Override // com.bumptech.glide.load.model.GlideUrl
    public final String getCacheKey() {
        return this.cacheKey;
    }

    @Override // com.bumptech.glide.load.model.GlideUrl
    public final Map<String, String> getHeaders() {
        // Returns the internal map itself, so callers that modify it change the headers of this
        // instance.
        return this.headersMap;
    }

    @Override // com.bumptech.glide.load.model.GlideUrl
    public final int hashCode() {
        return Objects.hash(super.hashCode(), this.cacheKey, this.url);
    }

    @Override // com.bumptech.glide.load.model.GlideUrl
    public final String toString() {
        return this.cacheKey;
    }
}
