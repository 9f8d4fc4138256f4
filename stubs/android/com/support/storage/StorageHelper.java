package com.support.storage;

import java.io.File;

/**
 * Stand-in for an unidentified storage library that the Application hands its data folder to:
 * it keeps the folder and makes sure it exists.
 */
public class StorageHelper {
    public static File root;

    public static void setup(File dir) {
        root = dir;
        dir.mkdirs();
    }
}
