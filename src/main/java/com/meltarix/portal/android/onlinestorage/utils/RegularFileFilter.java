/*
 * Accepts only regular files, so directories are skipped when listing with this filter.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import java.io.File;
import java.io.FileFilter;

public final /* synthetic */ class RegularFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
