/*
 * Builds a scaled-thumbnail URL from a resource's thumbnail Uri by adding width and height
 * parameters and a "#" fragment hashed from the size and eTag; it returns null when the resource
 * has no thumbnail Uri.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import com.meltarix.portal.android.lib.string.StringHashUtils;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

public final class ThumbnailUtils {

    public static String buildThumbnailUrl(Resource resource, int width, int height) {
        String result = null;
        if (!StringUtils.isEmpty(resource.getThumbnailUri())) {
            // Example: width 100, height 50 and eTag "e1" hash "10050e1" with MD5, so the fragment
            // changes whenever the size or the eTag changes.
            String toHash = String.valueOf(width) + height + resource.getETag();
            String hash = StringHashUtils.md5(toHash);
            result = resource.getThumbnailUri() + "&cmd=scale&width=" + width + "&height=" + height + "#" + hash;
        }
        return result;
    }
}
