package com.meltarix.portal.android.lib.moduleintegrator.host;

import java.io.File;

/**
 * Per-module storage locations provided by the host.
 */
public interface Directories {
    /**
     * @return the module's files dir
     */
    File getModuleFilesDir();

    /**
     * @return the module's cache dir
     */
    File getModuleCacheDir();
}
