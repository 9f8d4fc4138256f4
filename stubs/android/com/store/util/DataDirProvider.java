package com.store.util;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for an unidentified storage library's data-folder lookup: the device's data folder.
 */
public class DataDirProvider {
    public static File getDataDir() {
        return Environment.getDataDirectory();
    }
}
