/*
 * A File at the same absolute path as the source file, carrying a name to display and a
 * CDashResult passed in by the caller; only the path is taken from src.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashResult;

import java.io.File;

public final class UploadFile extends File {
    public final CDashResult cDashResult;
    public final String displayedName;

    public UploadFile(File src, String displayedName, CDashResult cDashResult) {
        super(src.getAbsolutePath());
        this.displayedName = displayedName;
        this.cDashResult = cDashResult;
    }
}
