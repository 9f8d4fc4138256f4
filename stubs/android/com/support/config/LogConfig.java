package com.support.config;

/**
 * Stand-in for an unidentified logging library's configuration that the Application sets at
 * start: it keeps the level it is given.
 */
public class LogConfig {
    public static int level;

    public static void setLevel(int value) {
        level = value;
    }
}
