package com.support.config;

/**
 * Stand-in for an unidentified logging library's settings that the Application sets at start:
 * it keeps the level it is given.
 */
public class LogSettings {
    public static int level;

    public static void setLevel(int value) {
        level = value;
    }
}
