/*
 * Offers one shared instance whose mkdir returns true when the folder already exists or could be
 * created with its parents.
 */
package com.hh.ggr.camera;

import java.io.File;

/**
 * Folder helper of the camera package.
 */
public class FileUtils {

    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInst() {
        return INSTANCE;
    }

    public boolean mkdir(File folder) {
        return folder.exists() || folder.mkdirs();
    }
}
